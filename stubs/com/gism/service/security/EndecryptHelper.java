// Stand-in for gism's EndecryptHelper (vendor security SDK, not served; its keys live in native code
// and can't be had): a() says whether key material is there, b() the AES key, c() the IV. Here the
// key and IV are made once per process at random, so the app's own encrypt/decrypt round-trips on
// this machine but matches no outside key.
package com.gism.service.security;

import java.security.SecureRandom;

public class EndecryptHelper {

    private static final byte[] KEY = new byte[16];
    private static final byte[] IV = new byte[16];

    static {
        SecureRandom random = new SecureRandom();
        random.nextBytes(KEY);
        random.nextBytes(IV);
    }

    public boolean a() {
        return true;
    }

    public byte[] b() {
        return KEY.clone();
    }

    public byte[] c() {
        return IV.clone();
    }
}
