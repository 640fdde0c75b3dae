/*
 * Pairs a url string with an integer type, which default to an empty string and 1. Equality and
 * hashing depend on the url alone.
 */
package app.domain3;

public class OOSDomainUrl {
    private String url = "";
    private int type = 1;

    public OOSDomainUrl() {
    }

    public OOSDomainUrl(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Two instances with the same url are equal; type is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        try{
            if (obj != null && obj instanceof OOSDomainUrl) {
                OOSDomainUrl ge = (OOSDomainUrl) obj;
                // If the other instance's url is null this throws; the exception is caught and
                // printed, and the check falls through to identity.
                if (ge.url.equals(this.url)){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // When the urls differ, only the very same instance counts as equal.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return "OOSDomainUrl{" +
                "url='" + url + '\'' +
                ", type=" + type +
                '}';
    }
}
