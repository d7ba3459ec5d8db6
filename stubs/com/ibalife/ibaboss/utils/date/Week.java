// Stand-in for the Week enum of an unserved date-utility library (com.ibalife.ibaboss): the days of the week.
package com.ibalife.ibaboss.utils.date;

public enum Week {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
