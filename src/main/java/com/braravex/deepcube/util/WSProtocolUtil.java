/*
 * Builds WebSocket protocol messages as sorted maps and posts them on the default EventBus. A
 * Builder owns one instance. code sets "code", params fills a separate parameter map, and build
 * nests that map under "param". send then adds "isShowUI" and posts the whole map as the event
 * object.
 */
package com.braravex.deepcube.util;

import de.greenrobot.event.EventBus;

import java.util.TreeMap;

/**
 * 创建websocket通信协议参数的实体对象
 */
public class WSProtocolUtil {
    /**
     * 协议(包括协议编号、参数)
     */
    private TreeMap<String, Object> protocol;
    /**
     * 参数集合
     */
    private TreeMap<String, Object> param;

    /**
     * 私有化实例
     */
    private WSProtocolUtil() {
        protocol = new TreeMap<>();
        param = new TreeMap<>();
    }

    /**
     * When both maps exist, they are cleared in place, so a map already returned by get is emptied
     * as well.
     */
    private void resetProtocol() {
        if (protocol == null || param == null) {
            protocol = new TreeMap<>();
            param = new TreeMap<>();
        } else {
            protocol.clear();
            param.clear();
        }
    }

    /**
     * 发送协议
     */
    public void send(boolean isShowUI) {
        // The posted event is the map itself, so subscribers receive a TreeMap with the keys
        // "code", "isShowUI" and "param" in sorted order.
        protocol.put("isShowUI", isShowUI);
        EventBus.getDefault().post(protocol);
    }

    /**
     * 发送协议
     */
    public void send() {
        send(false);
    }

    /**
     * 获取协议，一般不使用
     */
    public TreeMap<String, Object> get(boolean isShowUI) {
        protocol.put("isShowUI", isShowUI);
        return protocol;
    }

    /**
     * 获取协议，一般不使用
     */
    public TreeMap<String, Object> get() {
        return get(false);
    }

    /**
     * 建造者
     */
    public static class Builder {

        private WSProtocolUtil mWSProtocolUtil = new WSProtocolUtil();
        private int mCode;

        public Builder(int code) {
            this.code(code);
        }

        public Builder() {
        }

        /**
         * 设置协议编号
         *
         * @param code
         * @return
         */
        public Builder code(int code) {
            // This resets both maps, so params added before the call are dropped. For example, new
            // Builder().params("a", 1).code(5) keeps only code 5.
            this.mCode = code;
            mWSProtocolUtil.resetProtocol();
            mWSProtocolUtil.protocol.put("code", mCode);
            return this;
        }

        /**
         * 设置参数
         *
         * @param key
         * @param object
         * @return
         */
        public Builder params(String key, Object object) {
            mWSProtocolUtil.param.put(key, object);
            return this;
        }

        /**
         * 创建wsProtocolUtil
         *
         * @return
         */
        public WSProtocolUtil build() {
            // The parameter map is stored by reference, so params added after build still appear
            // in the sent message. Calling build again returns the same instance.
            mWSProtocolUtil.protocol.put("param", mWSProtocolUtil.param);
            return mWSProtocolUtil;
        }
    }
}
