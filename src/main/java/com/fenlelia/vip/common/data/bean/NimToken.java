/*
 * Holds a user id, an active type and a list of tokens, with each TokenDTO pairing an integer IM
 * type with a token string. Nothing here enforces one token per type, so a list with duplicates or
 * with no entries is kept as given.
 */
package com.fenlelia.vip.common.data.bean;

import java.util.List;

public class NimToken {

        private int activeType;
        private String userId;
        /**
         * Null until set; the getter returns the stored list itself, so changes made through it
         * are seen by this object.
         */
        private List<TokenDTO> tokenList;

        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<TokenDTO> getTokenList() {
            return tokenList;
        }

        public void setTokenList(List<TokenDTO> tokenList) {
            this.tokenList = tokenList;
        }

    /**
     * The list is printed through its own toString, which in turn prints each TokenDTO with the
     * override below.
     */
    @Override
    public String toString() {
        return "NimToken{" +
                "activeType=" + activeType +
                ", userId='" + userId + '\'' +
                ", tokenList=" + tokenList +
                '}';
    }

    public static class TokenDTO {

            private int imType;
            private String token;

            public int getImType() {
                return imType;
            }

            public void setImType(int imType) {
                this.imType = imType;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

        @Override
        public String toString() {
            return "TokenDTO{" +
                    "imType=" + imType +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
