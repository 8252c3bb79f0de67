// Stand-in for the app's own backend, the server that answers what the app writes into the
// Realtime Database. It is not in the app's sources; this one runs in the same process, started
// by the database stand-in (FirebaseDatabase.getInstance / reset), and works through the
// database stand-in's server side (DatabaseServer hooks: a rule on writes, work after writes,
// a step before reads), the Auth stand-in's admin side (AuthServer) and the Messaging stand-in's
// sender (MessagingServer):
//  - CHECK IF PHONE NUMBER EXISTS/<push> = "<phone>=DIVIDER=<token>": sends the token the data
//    message value = "THIS NUMBER EXISTS" when some ACCOUNT INFO/<uid>/PHONE holds the number,
//    else value = "THIS NUMBER DOESNT EXISTS".
//  - SEND THIS OTP/<push> = "<phone>": "sends" a 6-digit code by SMS (logged, tag
//    "AppBackendStandIn").
//  - SEND THIS OTP/<phone>/MATCH CODE: a rule refuses the write (its Task fails: Permission
//    denied) unless it equals the last code sent to that number; an accepted one makes, half a
//    second later on the main thread (a server answers after the write, not with it),
//    SEND THIS OTP/<phone>/LGTOKEN a custom token that signs in the user whose ACCOUNT INFO holds
//    the number (or, if none does, the uid a phone sign-in of that number gets), with that phone
//    number. The code is used up at once.
//  - SEND MESSAGE NOTIFICATION/<push> = {TO UID, VALUE, TITLE, BODY}: sends the token stored at
//    personal fcmToken/<TO UID> the data message value = VALUE, with a notification part of
//    TITLE and BODY when they are set (nothing when that user has no token).
//  - RUN ADS/STAMP (server time, ms) and RUN ADS/GMT DATE (yyyy-MM-dd, UTC): set when it starts
//    and before every read.
//  - A new ad, that is its record <city>/<category>/<key> (a map with KEYFORPROFILPICTURE) and
//    DEVICE IDS/<city><category><key>/THE DEVICE ID, written in either order: an Addis Ababa
//    HOUSE, CAR, OTHER PRODUCT, BUSINESS or WANTED ad adds one to AFTIE AD COUNTER/<CUR MON>/ its
//    device id, its PHONE NUMBER (but "none") and its uid; a paid one (P = "Y") takes its
//    category's price in INFO (house-car-other-business-wanted-limit), a job ad (KIF = "Y") the
//    JOB AD PRICE, off AFTIE KIFYA BALANCE/<uid> and pushes the payment to AFTIE KIFYA HISTORY/<uid>.
// Host hooks: AppBackend.lastOtpForHost() and AppBackend.otpForHost(phone) give the code the
// SMS would carry; FirebaseDatabase.reset() restarts the backend with no codes.
package backend;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.auth.AuthServer;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DatabaseServer;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.messaging.MessagingServer;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class AppBackend implements DatabaseServer.Hooks {

    private static final String TAG = "AppBackendStandIn";
    private static final String CHECK_NUMBER = "CHECK IF PHONE NUMBER EXISTS";
    private static final String SEND_OTP = "SEND THIS OTP";
    private static final String SEND_NOTIFICATION = "SEND MESSAGE NOTIFICATION";
    private static final String DIVIDER = "=DIVIDER=";
    private static final String AD_COUNTER = "AFTIE AD COUNTER";
    // the categories of the free limit, in the order of their prices in INFO, and their payments' labels
    private static final List<String> LIMITED_CATEGORIES = Arrays.asList("HOUSE", "CAR", "OTHER PRODUCT", "BUSINESS", "WANTED");
    private static final String[] PAYMENT_LABELS = {"House", "Car", "Other Item", "Service", "Wanted"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long LOGIN_TOKEN_DELAY_MS = 500;

    private static final Map<String, String> otpByPhone = new HashMap<>();
    /** <city><category><key> of an ad half written: {record path, device id}. */
    private static final Map<String, String[]> newAds = new HashMap<>();
    private static String lastOtp;

    private AppBackend() {
    }

    /** Starts (or restarts, forgetting every code) the backend. */
    public static void start() {
        synchronized (AppBackend.class) {
            otpByPhone.clear();
            newAds.clear();
            lastOtp = null;
        }
        DatabaseServer.setHooks(new AppBackend());
        refreshClock();
    }

    /** Host hook: the last login code "sent" by SMS, or null. */
    public static synchronized String lastOtpForHost() {
        return lastOtp;
    }

    /** Host hook: the code waiting for this number, or null. */
    public static synchronized String otpForHost(String phoneNumber) {
        return otpByPhone.get(phoneNumber);
    }

    @Override
    public String checkWrite(String path, Object value) {
        String[] p = path.split("/");
        if (p.length == 3 && p[0].equals(SEND_OTP) && p[2].equals("MATCH CODE") && value != null) {
            String code;
            synchronized (AppBackend.class) {
                code = otpByPhone.get(p[1]);
            }
            if (code == null || !sameCode(value, code)) {
                return "wrong code for " + p[1];
            }
        }
        return null;
    }

    @Override
    public void afterWrite(String path, Object value) {
        String[] p = path.split("/");
        if (p.length == 2 && p[0].equals(CHECK_NUMBER) && value instanceof String) {
            answerNumberCheck((String) value);
        } else if (p.length == 2 && p[0].equals(SEND_OTP) && value instanceof String) {
            sendOtp(((String) value).trim());
        } else if (p.length == 3 && p[0].equals(SEND_OTP) && p[2].equals("MATCH CODE") && value != null) {
            issueLoginToken(p[1]);
        } else if (p.length == 2 && p[0].equals(SEND_NOTIFICATION) && value instanceof Map) {
            sendNotification((Map<?, ?>) value);
        } else if (p.length == 3 && p[0].equals("DEVICE IDS") && p[2].equals("THE DEVICE ID") && value instanceof String) {
            newAdPart(p[1], 1, (String) value);
        } else if (p.length == 3 && value instanceof Map && ((Map<?, ?>) value).containsKey("KEYFORPROFILPICTURE")) {
            newAdPart(p[0] + p[1] + p[2], 0, path);
        }
    }

    @Override
    public void beforeRead(String path) {
        refreshClock();
    }

    private static void answerNumberCheck(String request) {
        int at = request.indexOf(DIVIDER);
        if (at < 0) {
            return;
        }
        String phone = request.substring(0, at).trim();
        String token = request.substring(at + DIVIDER.length());
        String answer = accountHolding(phone) != null ? "THIS NUMBER EXISTS" : "THIS NUMBER DOESNT EXISTS";
        MessagingServer.send(token, Collections.singletonMap("value", answer), null, null);
    }

    private static void sendNotification(Map<?, ?> request) {
        Object uid = request.get("TO UID");
        Object value = request.get("VALUE");
        if (uid == null || value == null) {
            return;
        }
        Object token = DatabaseServer.read("personal fcmToken/" + uid);
        if (token instanceof String) {
            Object title = request.get("TITLE");
            Object body = request.get("BODY");
            MessagingServer.send((String) token, Collections.singletonMap("value", value.toString()),
                    title == null ? null : title.toString(), body == null ? null : body.toString());
        }
    }

    private static void newAdPart(String adId, int part, String value) {
        String[] ad;
        synchronized (AppBackend.class) {
            ad = newAds.computeIfAbsent(adId, k -> new String[2]);
            ad[part] = value;
            if (ad[0] == null || ad[1] == null) {
                return;
            }
            newAds.remove(adId);
        }
        countAndCharge(ad[0], ad[1]);
    }

    private static void countAndCharge(String recordPath, String deviceId) {
        String[] p = recordPath.split("/");
        Map<?, ?> ad = (Map<?, ?>) DatabaseServer.read(recordPath);
        Map<?, ?> month = (Map<?, ?>) DatabaseServer.read(AD_COUNTER + "/YEARANDMONTH");
        String uid = String.valueOf(ad.get("KEYFORPROFILPICTURE"));
        int category = LIMITED_CATEGORIES.indexOf(p[1]);
        if (p[0].equals("ADDIS ABABA") && category >= 0) {
            for (Object counted : new Object[]{deviceId, ad.get("PHONE NUMBER"), uid}) {
                if (!"none".equals(counted)) {
                    DatabaseServer.write(AD_COUNTER + "/" + month.get("CUR MON") + "/" + counted, ServerValue.increment(1));
                }
            }
        }
        String price;
        String label;
        if ("Y".equals(ad.get("KIF"))) {
            price = String.valueOf(DatabaseServer.read("JOB AD PRICE"));
            label = "Job";
        } else if ("Y".equals(ad.get("P")) && category >= 0) {
            price = String.valueOf(month.get("INFO")).split("-")[category];
            label = PAYMENT_LABELS[category];
        } else {
            return;
        }
        String date = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US).format(new Date());
        DatabaseServer.write("AFTIE KIFYA BALANCE/" + uid, ServerValue.increment(-Long.parseLong(price)));
        DatabaseServer.write("AFTIE KIFYA HISTORY/" + uid + "/" + FirebaseDatabase.getInstance().getReference().push().getKey(),
                "-" + price + "መለያ" + date + "መለያ" + label + " Ad Payment");
    }

    private static void sendOtp(String phone) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        synchronized (AppBackend.class) {
            otpByPhone.put(phone, code);
            lastOtp = code;
        }
        Log.i(TAG, "SMS to " + phone + ": login code " + code);
    }

    private static void issueLoginToken(final String phone) {
        synchronized (AppBackend.class) {
            otpByPhone.remove(phone);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                String uid = accountHolding(phone);
                if (uid == null) {
                    uid = AuthServer.uidFor(PhoneAuthProvider.PROVIDER_ID, phone);
                }
                DatabaseServer.write(SEND_OTP + "/" + phone + "/LGTOKEN", AuthServer.createCustomToken(uid, phone));
            }
        }, LOGIN_TOKEN_DELAY_MS);
    }

    /** The uid whose ACCOUNT INFO holds this phone number, or null. */
    private static String accountHolding(String phone) {
        Object accounts = DatabaseServer.read("ACCOUNT INFO");
        if (accounts instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) accounts).entrySet()) {
                Object account = e.getValue();
                if (account instanceof Map && phone.equals(String.valueOf(((Map<?, ?>) account).get("PHONE")))) {
                    return String.valueOf(e.getKey());
                }
            }
        }
        return null;
    }

    private static boolean sameCode(Object value, String code) {
        if (value instanceof Number) {
            return ((Number) value).longValue() == Long.parseLong(code);
        }
        return code.equals(String.valueOf(value).trim());
    }

    private static void refreshClock() {
        long now = System.currentTimeMillis();
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        DatabaseServer.write("RUN ADS/STAMP", now);
        DatabaseServer.write("RUN ADS/GMT DATE", gmt.format(new Date(now)));
    }
}
