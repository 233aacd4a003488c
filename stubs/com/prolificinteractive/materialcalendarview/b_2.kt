/** Stand-in for material-calendarview's CalendarDay under its shrunk name: the same type, with e() as getDate(). */
package com.prolificinteractive.materialcalendarview

import java.util.Date

typealias b_2 = CalendarDay

fun CalendarDay.e(): Date = date
