/*
 * Decrypts or encrypts a byte array in place with the RC4 stream cipher and a key fixed in the
 * code. The public method first builds a new key schedule from the key, then runs the keystream
 * over the data. Because XOR with the same keystream undoes itself, one call encrypts and a second
 * call on the result restores the input. The state object holds the 256-entry permutation and the
 * two indices, which both steps read and write.
 */
package com.ta.utdid2.a.a;

public class e_2 {

    // RC4 key scheduling; returns null when the key cannot be used
    private static a_2 a(String key) {
        if(key == null) {
            return null;
        } else {
            a_2 state = new a_2();

            int keyIndex;
            for(keyIndex = 0; keyIndex < 256; ++keyIndex) {
                state.d[keyIndex] = keyIndex;
            }

            state.x = 0;
            state.y = 0;
            keyIndex = 0;
            int swapIndex = 0;

            // An empty key makes charAt(0) throw, which the catch below turns into a null result.
            // A key shorter than 256 characters is reused from its start.
            for(int i = 0; i < 256; ++i) {
                try {
                    char keyChar = key.charAt(keyIndex);
                    int current = state.d[i];
                    // keyChar is at most 65535, so the sum cannot overflow, and the modulo keeps
                    // swapIndex within 0..255.
                    swapIndex = (swapIndex + keyChar + current) % 256;
                    state.d[i] = state.d[swapIndex];
                    state.d[swapIndex] = current;
                    ++keyIndex;
                    keyIndex %= key.length();
                } catch (Exception e) {
                    return null;
                }
            }

            return state;
        }
    }

    /**
     * Returns null for null data; otherwise it changes the given array and returns that same
     * array.
     */
    public static byte[] a(byte[] data) {
        if(data == null) {
            return null;
        } else {
            // The schedule is rebuilt on every call, so each call starts at the beginning of the
            // keystream.
            a_2 state = a("QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK");
            return state == null?null:a(data, state);
        }
    }

    // XORs the data in place with the RC4 keystream
    private static byte[] a(byte[] data, a_2 state) {
        if(data != null && state != null) {
            // The indices are copied into locals and written back afterwards, so later use of the
            // same state would continue the stream.
            int x = state.x;
            int y = state.y;

            for(int i = 0; i < data.length; ++i) {
                x = (x + 1) % 256;
                int valueX = state.d[x];
                y = (y + valueX) % 256;
                state.d[x] = state.d[y];
                state.d[y] = valueX;
                int swapped = state.d[x];
                byte input = data[i];
                int keyByte = state.d[(swapped + valueX) % 256];
                // keyByte is in 0..255, and the cast keeps the low 8 bits; for example input 0x41
                // with keyByte 0x20 gives 0x61.
                data[i] = (byte)(input ^ keyByte);
            }

            state.x = x;
            state.y = y;
            return data;
        } else {
            return null;
        }
    }

    /**
     * x and y are the keystream indices, and d is the permutation of 0..255 filled during key
     * scheduling.
     */
    private static class a_2 {
        public int x;
        public int y;
        public int[] d;

        private a_2() {
            this.d = new int[256];
        }
    }
}
