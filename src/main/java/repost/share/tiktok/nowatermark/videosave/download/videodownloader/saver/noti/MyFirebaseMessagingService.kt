/*
 * Turns each incoming push message into a silent notification that opens MainActivity.
 * onMessageReceived copies the notification fields, plus the "tiktok_url" data value when present,
 * into a NotiMessageInfo, and stops if NotificationSettings.notiEnable is off. It then builds the
 * tap intent and the notification, and tries to load the message image synchronously through
 * Glide. On Android 8 and later it posts through the "google_play" channel. Every post uses id
 * 1000, so a newer message replaces the one still shown.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.noti

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.util.AppContext
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import app.notify.NotificationSettings

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {

        // Both branches fill the same fields, but tiktokUrl stays null when the data map lacks the
        // key. For a data-only message every notification field is null.
        val info: NotiMessageInfo = let {
            if (message.data.containsKey("tiktok_url")) {
                NotiMessageInfo(
                    title = message.notification?.title,
                    imageUrl = message.notification?.imageUrl?.let { Uri.parse(it.toString()) }
                        ?.toString(),
                    body = message.notification?.body,
                    channelId = message.notification?.channelId,
                    tiktokUrl = message.data.getOrDefault("tiktok_url", null)
                )
            } else {
                NotiMessageInfo(
                    title = message.notification?.title,
                    imageUrl = message.notification?.imageUrl?.let { Uri.parse(it.toString()) }
                        ?.toString(),
                    body = message.notification?.body,
                    channelId = message.notification?.channelId
                )
            }
        }

        val context: Context = AppContext.context
        if (!NotificationSettings.notiEnable) {
            return
        }

        val intent = Intent(context, MainActivity::class.java).also {
            it.putExtra("tiktok_url", info.tiktokUrl)
        }
        // With the fixed request code 1000 and FLAG_UPDATE_CURRENT, a pending intent left from an
        // earlier message takes this intent's extras instead of keeping its old link.
        val intentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val pendingIntent = PendingIntent.getActivity(context, 1000, intent, intentFlag)

        // The message's channel id is used when given, and "google_play" otherwise. On Android 8
        // and later, setChannelId below overrides it with "google_play".
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                context,
                info.channelId ?: "google_play"
            ).apply {
                setSmallIcon(R.drawable.ic_launcher_background)
                setContentTitle(info.title)
                setContentText(info.body)
                setStyle(NotificationCompat.BigTextStyle().bigText(info.body))

                // Turns off the default sound, vibration and lights, which together with the null
                // sound keeps the post silent before Android 8.
                setDefaults(0)
                setSound(null) // 静音

                setContentIntent(pendingIntent)

                setAutoCancel(true)
            }

        // Any failure while loading the image is swallowed, so the notification is still posted
        // with the BigTextStyle set above.
        try {
            if (info.imageUrl != null) {
                val imageUrl = info.imageUrl!!
                // 将imageUrl转换为Uri对象
                val imageUri = Uri.parse(imageUrl)

                val notificationBodyInfo = info.body
                // submit().get() blocks this thread until the image is loaded. Only a
                // BitmapDrawable result is used; any other drawable type leaves the text style in
                // place.
                Glide.with(AppContext.context).asDrawable().load(imageUri).submit().get().also {
                    if (it is BitmapDrawable) {
                        val bitmap = it.bitmap
                        builder.setLargeIcon(bitmap)

                        // The picture style replaces the text style, and the body moves to the
                        // summary line.
                        builder.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                                .bigLargeIcon(null as Bitmap?) // hide
                                .setBigContentTitle(null as CharSequence?) // hide when expand
                                .setSummaryText(notificationBodyInfo)
                        )

                    }
                }
            }
        } catch (e: Exception) {
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        // Creating a channel that already exists does not change its sound or importance, so the
        // silent setting takes effect only when the channel is first made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "google_play"

            var channel = notificationManager.getNotificationChannel(id)
            if (null == channel) {
                val channelName: CharSequence = "下载通知"
                channel = NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_HIGH)
                // the channel rules the sound from Android 8 on: silent, as the notification
                channel.setSound(null, null)
            }
            builder.setChannelId(id)
            notificationManager.createNotificationChannel(channel)

        }


        // 更新通知管理器
        notificationManager.notify(1000, builder.build())
    }

    override fun onNewToken(token: String) {
    }

}
