/** Stand-in for FastAdapter's IItem under its real name, over the shrunk l. */
package com.mikepenz.fastadapter;

import com.d.a.l;

public interface IItem extends l {
}
