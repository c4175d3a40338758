/*
 * Gives the current time, preferring the device clock and otherwise projecting from a server time
 * anchored to elapsedRealtime at boot. getSecondsOfDay turns that time into a second of the day in
 * a given zone.
 */
package app.download;

import android.os.SystemClock;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TrustedClock {

  public long bootElapsedTime;

  public long serverTimeAtBoot;

  public final Date currentTime() {
    Date now = new Date();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(now);

    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    // The device clock is believed only inside a hard-coded window of years and months. Outside
    // it, the time comes from offsetTime, which can be null.
    if ((year == 2025 && month >= Calendar.FEBRUARY)
        || (2026 <= year && year < 2028)) {
      return now;
    }

    return offsetTime();
  }

  public final Date offsetTime() {
    if (bootElapsedTime <= 0) {
      return null;
    }
    long delta = SystemClock.elapsedRealtime() - bootElapsedTime;
    // With bootElapsedTime 10000, serverTimeAtBoot 1000000 and elapsedRealtime 15000, delta is
    // 5000 and the result is 1005000 ms. An unset anchor or a negative delta yields null.
    if (serverTimeAtBoot > 0 && delta >= 0) {
      return new Date(serverTimeAtBoot + delta);
    }
    return null;
  }

  public final Integer getSecondsOfDay(TimeZone timeZone) {
    Date current = currentTime();
    if (current == null) {
      return null;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(current);
    cal.setTimeZone(timeZone);

    // For example, 13:45:10 in the zone gives 46800 + 2700 + 10 = 49510.
    int seconds = cal.get(Calendar.HOUR_OF_DAY) * 3600;
    seconds += cal.get(Calendar.MINUTE) * 60;
    seconds += cal.get(Calendar.SECOND);
    return Integer.valueOf(seconds);
  }

  // currentTime() and getSecondsOfDay() under the names other callers give them. BrightnessUpdater's
  // utcOffsetSeconds is so the second of the day in the zone, not the zone's offset.
  public final Date currentDate() {
    return currentTime();
  }

  public final Date now() {
    return currentTime();
  }

  public final Integer utcOffsetSeconds(TimeZone timeZone) {
    return getSecondsOfDay(timeZone);
  }
}
