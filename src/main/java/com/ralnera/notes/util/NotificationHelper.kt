/*
 * Builds Android notifications for note reminders, a daily writing reminder and a store-update
 * message. One notification channel is used for all of them. On Android O and later, constructing
 * the helper creates that channel through the lazily cached NotificationManager. Each builder
 * property then returns a new NotificationCompat.Builder on that channel, with a tap action that
 * opens the matching screen. The shown code never posts anything, so callers must build and notify
 * themselves.
 */
package com.ralnera.notes.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.ralnera.notes.R
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.ui.activity.splash.SplashActivity
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity

/**
 * Wraps the given context, so getString and getSystemService resolve through it. The title, text
 * and note are kept only for the builders.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
class NotificationHelper(context: Context?, title: String?, text: String?, note : Notes?) : ContextWrapper(context){
    private var mManager: NotificationManager? = null
    private val base = context
    private val text =text
    private val title=title
    private  val note=note
    /**
     * Fields declared above this block are already set when it runs, so createChannel sees
     * mManager as null and the getter fills it. Creating a channel whose ID already exists does
     * not make a second channel.
     */
    init {
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createChannel()
    }


    /**
     * The channel ID is the app_name string plus a fixed suffix, so createChannel and every
     * builder agree on the ID. For example, a name "X" gives "X_ChannelId".
     */
    private fun getChannelID(): String {
        return getString(R.string.app_name) + "_ChannelId"
    }

    private fun getChannelName(): String {
        return getString(R.string.app_name)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannel() {
        val notificationChannel =
            NotificationChannel(
                getChannelID(), getChannelName(),
                NotificationManager.IMPORTANCE_HIGH
            )
        manager?.createNotificationChannel(notificationChannel)
    }

    /**
     * Fetches the system NotificationManager on the first read and returns the cached instance
     * afterwards.
     */
    val manager: NotificationManager?
        get() {
            if (mManager == null) {
                mManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            return mManager
        }

    /**
     * Returns a new builder on each read, so changes made to one builder do not carry over to the
     * next.
     */
    val channelNotification: NotificationCompat.Builder

        get() {
           // The request code is the note's id as an Int, or 0 with no note. Under
           // FLAG_UPDATE_CURRENT, a later reminder for the same id replaces the extras in the
           // earlier PendingIntent, while different ids keep separate intents.
           return  NotificationCompat.Builder(applicationContext, getChannelID())
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_all_notes)
                .setCategory(Notification.CATEGORY_REMINDER)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setContentIntent(
                    PendingIntent.getActivity(
                        this.base,
                        note?.id?.toInt() ?: 0,
                        Intent(this.base, TakeNoteActivity::class.java)
                            .putExtra("selected_date",note?.noteDate)
                            .putExtra("note", note),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
       }

    val dailyNotification: NotificationCompat.Builder
        get() {

            // The request code is the Int stored under REMINDER_FIRED, or 0 when base is null. A
            // tap opens SplashActivity.
            return NotificationCompat.Builder(applicationContext, getChannelID())
                .setContentTitle("Take Notes Reminder")
                .setContentText("It's time to write some awesome memory of today.")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_reminder)
                .setCategory(Notification.CATEGORY_REMINDER)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setContentIntent(
                    PendingIntent.getActivity(
                        this.base,
                        base?.prefGetInt(REMINDER_FIRED, 0) ?: 0,
                        Intent(this.base, SplashActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
        }

    val firebaseNotification: NotificationCompat.Builder
        get() {
            // The tap action and the "Update" button use the same request code and an equal
            // intent, so they resolve to one PendingIntent opening the store page for this
            // package.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${base?.packageName}"))
            return NotificationCompat.Builder(applicationContext, getChannelID())
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_all_notes)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setContentIntent(
                    PendingIntent.getActivity(
                        this.base,
                        base?.prefGetInt(REMINDER_FIRED, 0) ?: 0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                .addAction(
                    R.drawable.ic_all_notes, "Update",
                    PendingIntent.getActivity(
                        this.base,
                        base?.prefGetInt(REMINDER_FIRED, 0) ?: 0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
        }

}
