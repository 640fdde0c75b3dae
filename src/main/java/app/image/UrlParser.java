/*
 * Detects URLs whose query holds secret and extend parameters, and turns them into a SecureUrl
 * without the query.
 */
package app.image;

import android.text.TextUtils;

import app.log.Logger;

public class UrlParser {

  public static boolean hasSecretParams(String url) {
    boolean isTrue = false;
    if (!TextUtils.isEmpty(url)) {
      // Both substrings may appear anywhere in the url, not only as query keys.
      if (url.contains("secret=") && url.contains("extend=")) {
        isTrue = true;
      }
    }

    return isTrue;
  }

  public static SecureUrl parse(String url) {
    int secret = 0;
    String strExtend = "";
    String strUrl;
    SecureUrl secureUrl = null;

    if (!TextUtils.isEmpty(url)) {
      String[] arrParam = url.split("[?]");
      // Without a '?', parse returns null; only the text between the first and second '?' is read.
      if (arrParam.length > 1) {
        strUrl = arrParam[0];
        Logger.debugTagged("UrlHelper", "url:" + strUrl + "\nparam:" + arrParam[1]);

        // the query carries the "secret" and "extend" parameters
        String[] params = arrParam[1].split("[&]");
        for (String strSplit : params) {
          Logger.debugTagged("UrlHelper", "strSplit:" + strSplit);
          String[] arrElement = strSplit.split("[=]");
          // Pairs without a value are skipped, e.g. secret= splits to one element; for extend=a=b
          // only a is kept.
          if (arrElement.length < 2) {
            continue;
          }
          if (arrElement[0].equals("secret")) {
            // A non-numeric secret throws NumberFormatException out of parse; a repeated key keeps
            // its last value.
            secret = Integer.parseInt(arrElement[1]);
          } else if (arrElement[0].equals("extend")) {
            strExtend = arrElement[1];
          }
        }
        Logger.debugTagged("UrlHelper", "secret:" + secret + "  extend:" + strExtend);
        // e.g. a/b.png?secret=7&extend=ab gives url a/b.png, secret 7 and extend ab; a missing key
        // leaves 0 or an empty string.
        secureUrl = new SecureUrl(strUrl, secret, strExtend);
      }
    }

    return secureUrl;
  }

}
