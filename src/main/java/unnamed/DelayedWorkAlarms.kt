/*
 * Sets and cancels exact wakeup alarms that start SystemAlarmService with the ACTION_DELAY_MET
 * action for a WorkGenerationalId. scheduleAlarm looks up the request code stored for that id in
 * the database. If one exists, it cancels and re-sets the alarm under it; if not, it allocates a
 * new code in a transaction, stores it, then sets the alarm. Both paths and cancelAlarm build
 * their intent through createAlarmIntent, so the same id and request code always resolve to a
 * matching PendingIntent.
 */
package unnamed

import android.app.AlarmManager
import android.app.AlarmManager.RTC_WAKEUP
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_NO_CREATE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.PendingIntent.getService
import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService
import java.util.concurrent.Callable

object DelayedWorkAlarms {
    init {
        NG1.b("Alarms")
    }

    const val ALARM_ID = 0

    /**
     * Cancels any alarms associated with the given [WorkGenerationalId].
     *
     * @param context           A [Context]
     * @param workGenerationalId [WorkGenerationalId] to cancel
     * @param alarmId           Request code of the alarm
     */
    fun cancelAlarm(context: Context, workGenerationalId: WorkGenerationalId, alarmId: Int) {
        // The cast is nullable, so when no AlarmManager is returned the cancel is skipped.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val pendingIntent = getService(
            context,
            alarmId,
            createAlarmIntent(context, workGenerationalId),
            FLAG_NO_CREATE or FLAG_IMMUTABLE
        )
        // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
        // nothing is cancelled for work that never had an alarm under this request code.
        if (pendingIntent != null && alarmManager != null) {
            NG1.a()
            workGenerationalId.toString()
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Creates an alarm for a [WorkGenerationalId]
     *
     * @param context           A [Context]
     * @param workDatabase      [WorkDatabase] used for accessing identifiers
     * @param workGenerationalId [WorkGenerationalId] to schedule
     * @param triggerAt         Time when the alarm will trigger
     */
    fun scheduleAlarm(
        context: Context,
        workDatabase: WorkDatabase,
        workGenerationalId: WorkGenerationalId,
        triggerAt: Long
    ) {
        // The stored SystemIdInfo ties this work id and generation to the request code its alarm
        // uses.
        val systemIdInfoDao = workDatabase.systemIdInfoDao()
        val idInfo = systemIdInfoDao.getSystemIdInfo(workGenerationalId)
        if (idInfo != null) {
            val systemId = idInfo.systemId
            // Clears any alarm already set under this request code before the new trigger time is
            // set.
            cancelAlarm(context, workGenerationalId, systemId)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val pendingIntent = getService(
                context,
                systemId,
                createAlarmIntent(context, workGenerationalId),
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
            )
            if (alarmManager != null) {
                // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes
                // the device; setExact asks for delivery at that time.
                alarmManager.setExact(RTC_WAKEUP, triggerAt, pendingIntent)
            }
        } else {
            val idGenerator = IdGenerator(workDatabase)
            // The new request code is allocated inside a database transaction.
            val newAlarmId = workDatabase.runInTransaction(Callable { idGenerator.nextAlarmManagerId() })
            // Stored so that a later scheduleAlarm call for the same id and generation takes the
            // first branch and reuses this request code.
            systemIdInfoDao.insertSystemIdInfo(
                SystemIdInfo(
                    workGenerationalId.workSpecId,
                    workGenerationalId.generation,
                    newAlarmId
                )
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val pendingIntent = getService(
                context,
                newAlarmId,
                createAlarmIntent(context, workGenerationalId),
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
            )
            if (alarmManager != null) {
                alarmManager.setExact(RTC_WAKEUP, triggerAt, pendingIntent)
            }
        }
    }

    /**
     * The PendingIntent's identity comes from this intent together with the request code, so every
     * caller has to build it here in the same way.
     */
    private fun createAlarmIntent(context: Context, workGenerationalId: WorkGenerationalId): Intent {
        val intent = Intent(context, SystemAlarmService::class.java)
        intent.action = "ACTION_DELAY_MET"
        VV.d(intent, workGenerationalId)
        return intent
    }
}
