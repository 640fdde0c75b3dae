package app.push;

/**
 * TypedParserConfig 提供额外的分发信息：比赛 ID 过滤值与 LiveEventBus 分发键。
 */
public class TypedParserConfig extends ParserConfig {
    /**
     * This is the LiveEventBus key that dispatch posts to; sendKey is not used for posting.
     */
    private String itemKey;
    /**
     * A value of 0 or less accepts every match; any other value passes only pushes whose matchId
     * equals it.
     */
    private int matchFilter;
    /** 创建新实例的便捷方法（支持流式链式调用） */
    public static TypedParserConfig create() {
        // SportPushParser.registerParser accepts only this type, so configs for it must be built
        // here.
        return new TypedParserConfig();
    }

    /** 直接获取 Bean 类型（访问父类字段） */
    @Override
    public Class<?> getBeanClass() {
        // This only delegates and does not change the parent behaviour.
        return super.getBeanClass();
    }


    /** 获取比赛 ID 过滤值 */
    public int getMatchFilter() {
        return matchFilter;
    }

    /** 获取 LiveEventBus 分发键 */
    public String getItemKey() {
        return itemKey;
    }

    /** 设置目标 Bean 类型 */
    public TypedParserConfig withBeanClass(Class<?> clazz) {
        super.setBeanClass(clazz);
        return this;
    }

    /** 设置发送键（父类字段） */
    public TypedParserConfig withSendKey(String key) {
        super.setSendKey(key);
        return this;
    }


    /** 设置比赛 ID 过滤值 */
    public TypedParserConfig withMatchFilter(int matchId) {
        this.matchFilter = matchId;
        return this;
    }

    /** 设置分发键 */
    public TypedParserConfig withItemKey(String key) {
        this.itemKey = key;
        return this;
    }

    /** 设置业务类型（父类字段） */
    public TypedParserConfig withType(int type) {
        super.setType(type);
        return this;
    }

    /** The push source this field comes from (0 = any). */
    private int sourceFrom;

    /** 字段名，即发送键 */
    public TypedParserConfig name(String fieldName) {
        return withSendKey(fieldName);
    }

    /** 运动类型，记为业务类型 */
    public TypedParserConfig sportId(int sportId) {
        return withType(sportId);
    }

    /** LiveEventBus 分发键 */
    public TypedParserConfig mappedKey(String key) {
        return withItemKey(key);
    }

    /** 目标 Bean 类型 */
    public TypedParserConfig type(Class<?> clazz) {
        return withBeanClass(clazz);
    }

    public TypedParserConfig sourceFrom(int sourceFromId) {
        this.sourceFrom = sourceFromId;
        return this;
    }
}
