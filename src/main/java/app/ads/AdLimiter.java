/*
 * Enforces daily caps on ad shows and clicks by keeping one BillCount row per calendar day in the
 * database. The static initializer loads or creates today's row into todayCount. Every public
 * entry point calls refreshDay first, so a change of date swaps in a new row before anything is
 * counted. isAdLimited checks the global totals, then reads per-placement counters by reflection
 * from fields named after the placement plus a _SHOW_NUM or _CLICK_NUM suffix. recordShow and
 * recordClick raise both the total and the per-placement counter in memory, then write the whole
 * row back.
 */
package app.ads;

import com.galtavel.filemanager.cleaner.database.FmDatabase;
import com.galtavel.filemanager.cleaner.entity.BillCount;
import kotlin.jvm.internal.Intrinsics;
import placement.PlacementUtils;
import storage.DatabaseHolder;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdLimiter {

    /**
     * Shared in-memory copy of the current day's counter row. The record methods change it, and
     * refreshDay replaces it when the day changes.
     */
    public static BillCount todayCount;
    public static final AdLimiter INSTANCE = new AdLimiter();

    static {
        // The day key is formatted as yyyy-MM-dd in the default time zone, and it is the lookup
        // key for the row.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date());

        FmDatabase db = DatabaseHolder.database;
        // A fresh row is inserted only when none exists for the day. It is then read back so
        // todayCount holds what the DAO returns for that day.
        if (db.billCountDao().findByDay(date) == null) {
            BillCount newBillCount = new BillCount();
            newBillCount.setDay(date);
            db.billCountDao().insert(newBillCount);
        }

        todayCount = db.billCountDao().findByDay(date);
    }

    // Switches to a fresh counter row when the day has changed.
    public static void refreshDay() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDay = formatter.format(new Date());

        // Only a changed day key triggers the insert and reload. Within one day this is just a
        // string comparison, with no database access.
        boolean isSameDay = Intrinsics.areEqual(todayCount.getDay(), currentDay);
        if (!isSameDay) {
            BillCount newBillCount = new BillCount();
            newBillCount.setDay(currentDay);

            FmDatabase db = DatabaseHolder.database;
            db.billCountDao().insert(newBillCount);

            todayCount = db.billCountDao().findByDay(currentDay);
        }
    }

    public final boolean isAdLimited(int placement) {
        refreshDay();

        // The global caps cover all placements together: 20 shows or 4 clicks in a day blocks
        // every placement. For example, 3 clicks still passes, but a 4th click limits all of them.
        boolean limitedByTotal =
            todayCount.getTOTAL_SHOW_NUM() >= 20 ||
            todayCount.getTOTAL_CLICK_NUM() >= 4;

        if (limitedByTotal) {
            return true;
        }

        // Builds the per-placement field name; for a placement named X this reads field
        // X_SHOW_NUM. getCounterValue returns 0 if no such field can be read.
        String showField = Intrinsics.stringPlus(
            PlacementUtils.getPlacementName(placement),
            "_SHOW_NUM"
        );
        int showCount = getCounterValue(showField);

        String clickField = Intrinsics.stringPlus(
            PlacementUtils.getPlacementName(placement),
            "_CLICK_NUM"
        );
        int clickCount = getCounterValue(clickField);

        // A limit of -1 means there is no show cap. In every branch, 2 clicks on this placement
        // limit it. Example: with limit 5, 5 shows is limited, while 4 shows and 1 click is not.
        int limit = PlacementUtils.getPlacementLimit(placement);

        boolean limited;
        if (limit == -1) {
            limited = clickCount >= 2;
        } else if (showCount >= limit) {
            limited = true;
        } else {
            limited = clickCount >= 2;
        }
        return limited;
    }

    // Reads a per-placement counter of BillCount by its field name; 0 on failure.
    public final int getCounterValue(String fieldName) {
        Object result;

        // Reflection lets one method serve every placement counter. The outcome is wrapped as a
        // Kotlin Result-style value, so a failure is printed and then mapped to 0.
        try {
            Class<? extends BillCount> clazz = todayCount.getClass();
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);

            int value = field.getInt(todayCount);
            result = value;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }

        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            exception.printStackTrace();
        }

        boolean isSuccess = !(result instanceof Result.Failure);
        if (isSuccess) {
            return ((Number) result).intValue();
        }
        return 0;
    }

    public static void recordClick(int placement) {
        refreshDay();

        // The total is incremented before the per-placement field is looked up. If the reflective
        // lookup fails, the total still counts and is saved below.
        int totalClicks = todayCount.getTOTAL_CLICK_NUM();
        int updatedTotalClicks = totalClicks + 1;
        todayCount.setTOTAL_CLICK_NUM(updatedTotalClicks);

        Object result;
        try {
            Class<? extends BillCount> clazz = todayCount.getClass();
            String fieldName = Intrinsics.stringPlus(
                PlacementUtils.getPlacementName(placement),
                "_CLICK_NUM"
            );
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);

            int currentValue = field.getInt(todayCount);
            int newValue = currentValue + 1;
            field.setInt(todayCount, newValue);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }

        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            exception.printStackTrace();
        }

        // Persists the whole row, including every counter changed in memory above.
        DatabaseHolder.database
            .billCountDao()
            .update(todayCount);
    }

    public static void recordShow(int placement) {
        refreshDay();

        // Works like recordClick, but for shows: raise the total first, then increment the
        // placement's field by reflection, then make one update call.
        int totalShows = todayCount.getTOTAL_SHOW_NUM();
        int updatedTotalShows = totalShows + 1;
        todayCount.setTOTAL_SHOW_NUM(updatedTotalShows);

        Object result;
        try {
            Class<? extends BillCount> clazz = todayCount.getClass();
            String fieldName = Intrinsics.stringPlus(
                PlacementUtils.getPlacementName(placement),
                "_SHOW_NUM"
            );
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);

            int currentValue = field.getInt(todayCount);
            int newValue = currentValue + 1;
            field.setInt(todayCount, newValue);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }

        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            exception.printStackTrace();
        }

        DatabaseHolder.database
            .billCountDao()
            .update(todayCount);
    }
}
