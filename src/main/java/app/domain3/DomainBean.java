/*
 * Holds one domain entry, filled by Gson from the JSON keys domain, cdn, token, weight, signType
 * and openFlag, or built from a DomainEntity. The domain and token getters turn null into an empty
 * string, and getDomainWithoutScheme strips a leading http or https prefix. Equality and hashing
 * rest on the domain and cdn pair alone.
 */
package app.domain3;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import entity.DomainEntity;

public class DomainBean {
    @SerializedName("domain")
    private String domain;
    @SerializedName("cdn")
    private String cdn;
    @SerializedName("token")
    private String token;
    @SerializedName("weight")
    private int weight = 1;
    @SerializedName("signType")
    private String signType = "A";
    @SerializedName("openFlag")
    private boolean openFlag = true;

    /** For Gson, so that a parsed entry keeps the defaults above for the fields it leaves out. */
    public DomainBean() {
    }

    /**
     * Token comes before signType here, while the four- and six-argument constructors take
     * signType second; cdn stays null, and weight and openFlag keep their defaults.
     */
    public DomainBean(String domain, String token, String signType) {
        this.domain = domain;
        this.token = token;
        this.signType = signType;
    }

    public DomainBean(String domain, String signType, String cdn, String token) {
        this.domain = domain;
        this.signType = signType;
        this.cdn = cdn;
        this.token = token;
    }

    public DomainBean(String domain, String signType, String cdn, String token, int weight, boolean openFlag) {
        this.domain = domain;
        this.signType = signType;
        this.weight = weight;
        this.cdn = cdn;
        this.token = token;
        this.openFlag = openFlag;
    }

    /**
     * Copies domain, token, signType and weight and keeps a reference to the entity; cdn stays
     * null and openFlag keeps its default of true.
     */
    public DomainBean(DomainEntity domainEntity) {
        this.domain = domainEntity.getDomain();
        this.token = domainEntity.getToken();
        this.signType = domainEntity.getSignType();
        this.weight = domainEntity.getWeight();
        this.domainEntity = domainEntity;
    }

    public String getCdn() {
        return cdn;
    }

    public String getDomain() {
        return domain == null ? "" : domain;
    }

    public DomainEntity getDomainEntity() {
        return domainEntity;
    }

    public String getDomainWithoutScheme() {
        String result = (domain == null ? "" : domain);
        if (result.startsWith("http://")) {
            result = result.replace("http://", "");
        } else if (result.startsWith("https://")) {
            result = result.replace("https://", "");
        }
        return result;
    }

    public String getSignType() {
        return signType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means an instance of a subclass never equals a plain DomainBean.
        if (o == null || getClass() != o.getClass()) return false;
        DomainBean that = (DomainBean) o;
        // Token, weight, signType, openFlag and the linked entity are ignored, so two beans with
        // the same domain and cdn but different tokens are equal; hashCode uses the same two
        // fields to stay consistent.
        return Objects.equals(domain, that.domain)
                && Objects.equals(cdn, that.cdn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(domain, cdn);
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setDomainEntity(DomainEntity domainEntity) {
        this.domainEntity = domainEntity;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "DomainBean{" +
                "domain='" + domain + '\'' +
                ", cdn='" + cdn + '\'' +
                ", token='" + token + '\'' +
                ", weight=" + weight +
                ", signType='" + signType + '\'' +
                ", openFlag=" + openFlag +
                ", domainEntity=" + domainEntity +
                '}';
    }

    private DomainEntity domainEntity;
}
