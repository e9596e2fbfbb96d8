/*
 * Uploads a file named by a content Uri from the start intent as a multipart request, together
 * with its MIME type and the device id, and reports progress and outcome on one notification.
 * onStartCommand opens the Uri and calls showUploadingNotification, which creates the builder and
 * manager shared by every later update, before uploadFile starts the request. The file bytes are
 * wrapped in FileProgress with this service as listener, so write counts arrive in
 * onRequestProgress and move the progress bar. When the request finishes, the Retrofit callback
 * replaces the same notification with a success, failure or server message.
 */
package delhi.cnbchospital.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import delhi.cnbchospital.R
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DeviceModel
import delhi.cnbchospital.api.NetworkInstance

import java.io.FileInputStream

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements FileProgress.Listener so that the request body built in uploadFile can report bytes
 * written back to this service.
 */
class UploadService : Service(), FileProgress.Listener {
    /**
     * Set in showUploadingNotification; any progress or result update that ran before it would
     * throw, because the property is lateinit.
     */
    private lateinit var builder: NotificationCompat.Builder
    private val CHANNEL_ID = "Upload_Prescription"
    /**
     * Every notify uses this id, so each update replaces the one notification instead of adding
     * another.
     */
    private val notificationId = 90
    private lateinit var notificationManager: NotificationManagerCompat

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val fileUri = intent?.getParcelableExtra<Uri>("uri") as Uri
        val parcelFileDescriptor = contentResolver?.openFileDescriptor(fileUri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        val attachmentFile = FileInputStream(fileDescriptor)
        // The same MIME type is used as the file part's media type and is also sent as a separate
        // "type" form field.
        val fileType = contentResolver?.getType(fileUri).toString()
        // Must come before uploadFile, since the progress and result callbacks write through
        // builder and notificationManager.
        showUploadingNotification()
        uploadFile(attachmentFile, fileType)
        // uploadFile has read the whole file, so the descriptor is closed here.
        parcelFileDescriptor?.close()
        // If the system kills the service, it is not recreated unless new start intents are
        // pending.
        return START_NOT_STICKY
    }

    private fun uploadFile(attachmentFile: FileInputStream, fileType: String) {

        // readBytes loads the whole file into memory before the request is built; FileProgress
        // reports the body's writes to this service.
        val fileBody =
            FileProgress(
                RequestBody.create(MediaType.parse(fileType), attachmentFile.readBytes()),
                this
            )
        val filePart =
            MultipartBody.Part.createFormData("prescriptionFile", "prescription", fileBody)
        val typeBody = RequestBody.create(MultipartBody.FORM, fileType)


        // enqueue returns at once; on Android, Retrofit delivers the callbacks on the main thread.
        NetworkInstance.getInstance().create(ApiInterface::class.java).uploadPrescription(
            APreference.getDeviceId(this).toString(),
            filePart,
            typeBody
        ).enqueue(object : Callback<DeviceModel> {
            override fun onResponse(
                call: Call<DeviceModel>,
                response: Response<DeviceModel>
            ) {
                if (response.isSuccessful) {
                    // Among 2xx codes only 200 changes the notification; for example, a 201 or a
                    // 200 with no body leaves the last progress state showing.
                    when (response.code()) {
                        200 -> {
                            if (response.body() != null) {
                                val res = response.body()
                                // For "709" the server message is posted; any other code gets
                                // completeProgress's own text on the same notification.
                                if (res!!.responseCode == "709") {
                                    builder.setContentText(res.responseMessage)
                                        .setProgress(0, 0, false)
                                    notificationManager.notify(notificationId, builder.build())
                                } else {
                                    completeProgress()
                                }
                            }
                        }
                        404 -> {
                            inCompleteProgress()
                        }
                    }
                } else {
                    // Any non-2xx status is shown as a failed upload.
                    inCompleteProgress()
                }

            }

            override fun onFailure(
                call: Call<DeviceModel>,
                t: Throwable
            ) {
                // Network errors and failures to parse the body both end here.
                inCompleteProgress()
            }
        })
    }

    private fun showUploadingNotification() {

        builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Prescription Upload")
            .setContentText("Upload in progress")
            .setSmallIcon(R.drawable.ic_baseline_notifications_24)
            .setPriority(NotificationCompat.PRIORITY_MAX)
        // The channel must exist before notify on API 26+, or the notification is not shown there.
        createNotificationChannel()
        notificationManager = NotificationManagerCompat.from(this)
        builder.setContentText("Upload in progress")
            .setProgress(100, 0, true)
        notificationManager.notify(notificationId, builder.build())
    }

    private fun createNotificationChannel() {

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.upload_prescription_desc)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = descriptionText
            // Register the channel with the system
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Started-only service; binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {

        // Multiplies in Long before dividing, so the percentage truncates without Int overflow:
        // 250000 of 1000000 bytes gives 25.
        val progress = (100 * bytesWritten / contentLength).toInt()
        updateProgress(progress)
        Log.e("ik", "" + progress)

    }

    private fun updateProgress(progress: Int) {
        // Values 0 and 1 are ignored, so the indeterminate bar stays until at least 2 percent is
        // written.
        if (progress > 1) {
            builder.setContentText("Upload in progress")
                .setProgress(100, progress, false)
            notificationManager.notify(notificationId, builder.build())
        }
    }

    private fun inCompleteProgress() {
        // setProgress(0, 0, false) removes the bar so only the result text is left.
        builder.setContentText("Failed to upload").setProgress(0, 0, false)
        notificationManager.notify(notificationId, builder.build())
    }

    private fun completeProgress() {
        builder.setContentText("Saved in the cloud and refresh the list to view.")
            .setProgress(0, 0, false)
        notificationManager.notify(notificationId, builder.build())
    }
}
