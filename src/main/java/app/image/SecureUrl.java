/*
 * Glide URL model that carries an integer secret, -1 with the one-argument constructor, and an
 * extend string.
 */
package app.image;

import android.text.TextUtils;

public class SecureUrl extends com.bumptech.glide.load.model.GlideUrl {

  private String extend;
  private int secret;

  public SecureUrl(String url) {
    // A null or empty url becomes a fixed literal, so the superclass always receives a non-empty
    // string.
    super(TextUtils.isEmpty(url) ? "papa" : url);
    this.secret = -1;
  }

  public SecureUrl(String url, int secret, String extend) {
    super(TextUtils.isEmpty(url) ? "papa" : url);
    this.secret = secret;
    this.extend = extend;
  }

  @Override
  public String getCacheKey() {
    // Only the URL forms the cache key; secret and extend do not.
    return super.getCacheKey();
  }

  public int getSecret() {
    return secret;
  }
}
