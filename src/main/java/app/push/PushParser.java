package app.push;

import org.json.JSONObject;

/**
 * 推送解析器顶层接口：定义注册与分发行为
 */
public interface PushParser {
    /**
     * 注册解析器（key-解析配置）
     */
    int registerParser(String key, ParserConfig config);

    /**
     * registerParser under the name the subscription factory uses
     */
    default int addField(String key, ParserConfig config) {
        return registerParser(key, config);
    }

    /**
     * 处理外部推送数据（channel 与 message）
     */
    void parsePush(String channel, String message);

    /**
     * 将 JSON 根据配置转换为业务对象并分发
     */
    void dispatchObject(String key, JSONObject jsonObject);

    /**
     * 将原始字符串按配置直接分发（透传）
     */
    void dispatchString(String key, String message);
}
