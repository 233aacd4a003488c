/** Stand-in for FastAdapter's IAdapter: the item adapter a clicked item belongs to. */
package com.mikepenz.fastadapter;

public interface IAdapter<Item> {
}
