package app.push;

/**
 * 解析配置：描述一个推送片段如何解析
 * - beanClass: 目标 POJO 类型（为 String 时按透传处理）
 * - sendKey: 发送键
 * - type: 业务类型（自定义）
 */
public class ParserConfig {

    /**
     * 目标 POJO 类型
     */
    private Class<?> beanClass;
    /**
     * 发送键
     */
    private String sendKey;
    /**
     * 业务类型（自定义）
     */
    private int type;

    /**
     * BasePushParser passes the whole raw message through when this is String or a supertype of
     * String.
     */
    public Class<?> getBeanClass() {
        return beanClass;
    }

    /**
     * The setters return this so calls can be chained.
     */
    public ParserConfig setBeanClass(Class<?> beanClass) {
        this.beanClass = beanClass;
        return this;
    }

    public ParserConfig setSendKey(String sendKey) {
        this.sendKey = sendKey;
        return this;
    }

    public ParserConfig setType(int type) {
        this.type = type;
        return this;
    }
}
