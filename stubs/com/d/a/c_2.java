/** Stand-in for FastAdapter's IAdapter under its shrunk name: the item adapter a clicked item belongs to. */
package com.d.a;

public interface c_2<Item> {
}
