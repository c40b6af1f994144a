/*
 * Static helpers used around network calls. They turn HTTP status codes and failure Throwables
 * into user-facing messages, and store or read an app title in a private shared-preferences file.
 * Other helpers format an ISSN, prefix the User-Agent, AES-encrypt and decrypt Base64 text with a
 * Base64 key, and read a STATUS field from a JSON response.
 */
package com.valronor.stmj.jat.newsstand.bm.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Base64;

import com.valronor.stmj.jat.newsstand.bm.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ServiceUtils {

    private static final String SHARED_PREF_KEY = "JBSM_SHARED_PREF";
    private static final String APP_TITLE_KEY = "App_Title";

    /**
     * Bounds are inclusive, so 200 through 299 count as success.
     */
    public static boolean isSuccess(int responseCode) {
        return responseCode >= 200 && responseCode <= 299;
    }

    private static boolean isError4xx(int responseCode) {
        return responseCode >= 400 && responseCode <= 499;
    }

    private static boolean isError5xx(int responseCode) {
        return responseCode >= 500 && responseCode <= 599;
    }

    /**
     * 404 and 401 get specific messages, and any other 4xx gets the generic resource string. Every
     * code outside 4xx and 5xx falls to the last branch, so 302 gives "Something went wrong. Try
     * again."
     */
    public static String getErrorBasedOnErrorCode(final Context context, final int errorCode) {
        if (isError4xx(errorCode)) {
            if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                return "Requested data is unavailable.";
            } else if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return context.getString(R.string.error_invalid_username_password);
            }
            return context.getResources().getString(R.string.error_unknown);
        } else if (isError5xx(errorCode)) {
            return "Server is unable to process request.";
        } else {
            return "Something went wrong. Try again.";
        }
    }

    /**
     * Branch order matters. SocketTimeoutException and UnknownHostException are IOException
     * subclasses and are tested inside that branch. RemoteException is tested before the general
     * Exception branch. A Throwable that is not an Exception, such as an Error, gets the resource
     * string.
     */
    public static String getApiErrorMessage(final Context context, final Throwable throwable) {
        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            return getErrorBasedOnErrorCode(context, httpException.code());
        } else if (throwable instanceof IOException) {
            if (throwable instanceof SocketTimeoutException) {
                return "Request timeout. Please try again.";
            } else if (throwable instanceof UnknownHostException) {
                return "Check your internet connection and try again.";
            }
            return "Unable to get response from server.";
        } else if (throwable instanceof RemoteException) {
            return "Error in inserting into database.";
        } else if (throwable instanceof Exception) {
            if (throwable instanceof TimeoutException) {
                return "Connection timeout.";
            }
            return "Something went wrong.";
        } else {
            return context.getResources().getString(R.string.error_went_wrong);
        }
    }

    /**
     * apply() queues the write to disk and does not wait for it.
     */
    public static void saveAppTitle(final Context context, final String title) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE).edit();
        editor.putString(APP_TITLE_KEY, title);
        editor.apply();
    }

    /**
     * Returns null when no title has been saved.
     */
    public static String getAppTitle(final Context context) {
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE).getString(APP_TITLE_KEY, null);

    }

    private static String getBaseUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    /**
     * Inserts a hyphen after the fourth character, so 12345678 becomes 1234-5678. Blank or null
     * input returns null, and non-blank input shorter than four characters makes insert throw
     * StringIndexOutOfBoundsException.
     */
    public static String addHyphenInJournalISSN(String issn) {
        if (StringUtils.isBlank(issn)) {
            return null;
        }
        StringBuilder issnBuilder = new StringBuilder(issn);
        issnBuilder.insert(4, "-");
        return issnBuilder.toString();
    }

    /**
     * Only an HttpURLConnection is changed; any other object is ignored. The header becomes the
     * given text, a space, then the system http.agent value.
     */
    public static void prependStringToUserAgent(Object object, String string) {
        if (object instanceof HttpURLConnection) {
            HttpURLConnection connection = (HttpURLConnection) object;
            connection.setRequestProperty("User-Agent", string + " " + System.getProperty("http.agent"));
        }
    }

    private static final String AES = "AES";

    /**
     * The key is Base64-decoded and must be a valid AES length (16, 24 or 32 bytes). Plain "AES"
     * leaves mode and padding to the provider default. Any failure, such as a bad key, bad Base64
     * or bad padding, prints the stack trace and returns null.
     */
    public static String decryptString(String message, String aeskey) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(AES);
            kgen.init(256);
            // Generate the secret key specs.
            SecretKeySpec skeySpec = new SecretKeySpec(Base64.decode(aeskey, Base64.DEFAULT), AES);

            // Instantiate the cipher
            Cipher cipher = Cipher.getInstance(AES);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode(message.getBytes(), Base64.DEFAULT));
            return new String(decrypted);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Mirrors decryptString with the same key handling, and returns null on failure.
     * Base64.DEFAULT output contains line breaks, which decryptString's DEFAULT decoding accepts,
     * so the two round-trip with the same key.
     */
    public static String encryptString(String message, String aeskey) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(AES);
            kgen.init(256);
            // Generate the secret key specs.
            SecretKeySpec skeySpec = new SecretKeySpec(Base64.decode(aeskey, Base64.DEFAULT), AES);
            // Instantiate the cipher
            Cipher cipher = Cipher.getInstance(AES);

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(message.getBytes());
            String encryptedString = Base64.encodeToString(encrypted, Base64.DEFAULT);
            return encryptedString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the STATUS value, or 1 when the key is absent. getInt throws JSONException when the
     * value cannot be read as an int.
     */
    public static int getStatusCodeFromJBSMServer(final JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("STATUS")) {
            return jsonObject.getInt("STATUS");
        }
        return 1;
    }

}
