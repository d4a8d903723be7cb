// Stand-in for the component runtime's Web: PostText sends the text to Url in the background and
// hands the reply to GotText on the main thread; a request that fails is shown as a toast.
// JsonTextDecode turns JSON into lists (arrays) and maps (objects).
package com.google.appinventor.components.runtime;

import android.widget.Toast;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.lists.LList;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Web implements Component {
  private final Form form;
  private String url = "";
  private int timeout;

  public Web(ComponentContainer container) {
    form = container.$form();
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public String Url() {
    return url;
  }

  public void Url(String url) {
    this.url = url;
  }

  public int Timeout() {
    return timeout;
  }

  /** Milliseconds to connect and to wait for the reply; 0 waits without limit. */
  public void Timeout(int milliseconds) {
    timeout = milliseconds;
  }

  public void PostText(String text) {
    String target = url;
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type",
            "application/x-www-form-urlencoded; charset=UTF-8");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
          out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String content = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        String header = connection.getContentType();
        String type = header == null ? "" : header;
        form.runOnUiThread(() -> GotText(target, code, type, content));
      } catch (Exception e) {
        form.runOnUiThread(() -> Toast.makeText(form, "Web: cannot post to " + target + ": " + e,
            Toast.LENGTH_LONG).show());
      }
    }).start();
  }

  public void GotText(String url, int responseCode, String responseType, String responseContent) {
    EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType,
        responseContent);
  }

  public Object JsonTextDecode(String jsonText) {
    String text = jsonText.trim();
    try {
      Object value = new JSONTokener(text).nextValue();
      // The tokener reads bare words as strings; JSON text has no bare words.
      if (value instanceof String && !text.startsWith("\"")) {
        throw new JSONException("not JSON");
      }
      return fromJson(value);
    } catch (JSONException e) {
      throw new YailRuntimeError("Cannot decode JSON (" + e.getMessage() + "): " + jsonText,
          "JSON Error");
    }
  }

  private static Object fromJson(Object value) throws JSONException {
    if (value instanceof JSONArray) {
      JSONArray array = (JSONArray) value;
      Object[] items = new Object[array.length()];
      for (int i = 0; i < items.length; i++) {
        items[i] = fromJson(array.get(i));
      }
      return LList.makeList(items, 0);
    } else if (value instanceof JSONObject) {
      JSONObject object = (JSONObject) value;
      // A JSON object becomes a Java map in this stub, unlike App Inventor's JsonTextDecode, which
      // gives a list of key-value pairs.
      Map<String, Object> map = new LinkedHashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext();) {
        String key = keys.next();
        map.put(key, fromJson(object.get(key)));
      }
      return map;
    }
    return value == JSONObject.NULL ? null : value;
  }
}
