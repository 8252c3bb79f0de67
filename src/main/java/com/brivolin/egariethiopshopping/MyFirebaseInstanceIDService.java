/*
 * Handles incoming Firebase Cloud Messaging messages in two independent passes. First the data
 * payload's "value" entry is matched against fixed strings. Number-existence answers go into a
 * static field of Authactivity whether or not anyone is signed in, while badge and support-message
 * markers are stored in the "myrefnametwo" preferences, keyed by the signed-in user's uid. Then,
 * if the message also carries a notification payload, a system notification is shown that opens
 * Bridgetomessagefragment for badge messages and Thehomepage otherwise.
 */
package com.brivolin.egariethiopshopping;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
        // This thing just receives most of those notifications and exacutes this things  and also does the messages notifications
        private PendingIntent pendingIntent;

        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {

            // Messages without a data payload skip straight to the notification step.
            if (remoteMessage.getData().size() > 0) {
                // The literal is the receiver of equals, so a missing "value" simply fails to
                // match instead of throwing.
                if ("THIS NUMBER EXISTS".equals(remoteMessage.getData().get("value"))) {
                    Authactivity.doesthisnumnerexist = "THIS NUMBER EXISTS";
                }

                if ("THIS NUMBER DOESNT EXISTS".equals(remoteMessage.getData().get("value"))) {
                    Authactivity.doesthisnumnerexist = "THIS NUMBER DOESNT EXISTS";
                }

                FirebaseAuth auth = FirebaseAuth.getInstance();
                // The preference keys need the uid, so badge and support markers are dropped when
                // nobody is signed in.
                if (auth.getCurrentUser() != null) {

                    String userid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                    SharedPreferences mpref = getSharedPreferences("myrefnametwo", MODE_PRIVATE);
                    SharedPreferences.Editor mrefe = mpref.edit();

                    if ("ADD ONE TO BADGE".equals(remoteMessage.getData().get("value"))) {
                        // Per-user counter: a stored 2 becomes 3, and an absent key starts from 0,
                        // so the first message stores 1.
                        int number = mpref.getInt(userid + "MFB", 0);
                        mrefe.putString("CHKMEESAGERECEIVED", "YES");
                        mrefe.putInt(userid + "MFB", number + 1);
                        // apply() writes to disk asynchronously, but the in-memory preferences
                        // show the new values at once.
                        mrefe.apply();
                    }

                    if ("MES FRO CS".equals(remoteMessage.getData().get("value"))) {


                        // Only a flag: repeated support messages leave it at "YES" rather than
                        // counting them.
                        mrefe.putString(userid +"MESSAGEFROMADMIN","YES");
                        mrefe.apply();
                    }
                }
            }



                if (remoteMessage.getNotification() != null) {

                    Log.d("dsdss", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                    Log.d("dsdss", "Message Notification title: " + remoteMessage.getNotification().getTitle());

                    // Channels exist only from API 26; calling this again with the same id on each
                    // message keeps the existing channel, updating at most its name and
                    // description.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CharSequence name = getString(R.string.channel_name);
                        String description = getString(R.string.channel_description);
                        int importance = NotificationManager.IMPORTANCE_DEFAULT;
                        NotificationChannel mChannel = new NotificationChannel("my channel id", name, importance);
                        mChannel.setDescription(description);
                        // Register the channel with the system. You can't change the importance
                        // or other notification behaviors after this.
                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                        notificationManager.createNotificationChannel(mChannel);
                    }

                        // Create an explicit intent for an Activity in your app: a new message
                        // opens the Messages tab through Bridgetomessagefragment
                        Intent intent = new Intent(this, "ADD ONE TO BADGE".equals(remoteMessage.getData().get("value")) ? Bridgetomessagefragment.class : Thehomepage.class);
                        // NEW_TASK is required to start an activity from a service context;
                        // CLEAR_TASK drops the app's existing back stack so the chosen screen
                        // starts fresh.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        // FLAG_IMMUTABLE keeps the wrapped intent fixed once handed to the system;
                        // recent Android versions require a mutability flag here.
                        pendingIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_IMMUTABLE);


                        // The body is set both as the short text and as the expanded big-text
                        // style, so long messages can be read in full when expanded.
                        NotificationCompat.Builder mBuilder =
                                new NotificationCompat.Builder(this, "my channel id")
                                        .setSmallIcon(R.drawable.newforeicon)
                                        .setColor(getResources().getColor(R.color.newnewblue))
                                        .setContentTitle(remoteMessage.getNotification().getTitle())
                                        .setContentText(remoteMessage.getNotification().getBody())
                                        .setStyle(new NotificationCompat.BigTextStyle()
                                                .bigText(remoteMessage.getNotification().getBody()))
                                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                        .setColorized(true)

                                        // Set the intent that will fire when the user taps the notification
                                        .setContentIntent(pendingIntent)
                                        .setAutoCancel(true);

                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                        // A fixed id of 0 means each new notification replaces the one still
                        // showing instead of stacking.
                        notificationManager.notify(0, mBuilder.build());


                    }
            }
    }
