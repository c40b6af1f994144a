/*
 * Checks ServiceUtils helpers that need only a Context. HTTP status codes and network exceptions
 * are mapped to user messages, a string makes an encrypt and decrypt round trip, and the app title
 * is saved and read back. The ISSN is formatted, and a status code is read from a server JSON
 * object.
 */
package com.valronor.stmj.jat.newsstand.bm.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Base64;

import com.valronor.stmj.jat.newsstand.bm.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ServiceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps an error response with an empty body in a Retrofit HttpException, so only the status
     * code can decide the message.
     */
    private String messageFor(int code) {
        return ServiceUtils.getApiErrorMessage(context,
                new HttpException(Response.error(code, ResponseBody.create(null, ""))));
    }

    @Test
    public void errorMessages() {
        assertEquals(context.getString(R.string.error_invalid_username_password), messageFor(401));
        assertEquals("Requested data is unavailable.", messageFor(404));
        // 403 has no message of its own and falls back to the unknown-error string.
        assertEquals(context.getString(R.string.error_unknown), messageFor(403));
        assertEquals("Server is unable to process request.", messageFor(503));
        assertEquals("Request timeout. Please try again.", ServiceUtils.getApiErrorMessage(context, new SocketTimeoutException()));
        assertEquals("Check your internet connection and try again.",
                ServiceUtils.getApiErrorMessage(context, new UnknownHostException()));
        assertEquals("Connection timeout.", ServiceUtils.getApiErrorMessage(context, new TimeoutException()));
        // A throwable of no handled type, here a plain Error, gives the generic went-wrong text.
        assertEquals(context.getString(R.string.error_went_wrong), ServiceUtils.getApiErrorMessage(context, new Error()));
    }

    @Test
    public void encryptsAndDecrypts() {
        // Keys are passed as Base64 text; this one encodes 32 bytes.
        String key = Base64.encodeToString(new byte[32], Base64.DEFAULT);
        String secret = ServiceUtils.encryptString("consumer-42", key);
        assertNotEquals("consumer-42", secret);
        assertEquals("consumer-42", ServiceUtils.decryptString(secret, key));
        // A 3-byte key makes decryption return null instead of throwing.
        assertNull(ServiceUtils.decryptString(secret, Base64.encodeToString(new byte[]{1, 2, 3}, Base64.DEFAULT)));
    }

    @Test
    public void appTitleIssnAndStatusCode() throws Exception {
        ServiceUtils.saveAppTitle(context, "Journals");
        assertEquals("Journals", ServiceUtils.getAppTitle(context));
        assertEquals("1234-5678", ServiceUtils.addHyphenInJournalISSN("12345678"));
        // A blank ISSN gives null, while eight digits get a hyphen after the fourth.
        assertNull(ServiceUtils.addHyphenInJournalISSN(" "));
        assertEquals(3, ServiceUtils.getStatusCodeFromJBSMServer(new JSONObject("{\"STATUS\":3}")));
        // An object without a STATUS field reads as 1.
        assertEquals(1, ServiceUtils.getStatusCodeFromJBSMServer(new JSONObject("{}")));
    }
}
