/*
 * Wraps a response as a status code, a message and a typed data payload, all public fields;
 * toString labels the code as status.
 */
package com.norronex.walker.bean;

import androidx.annotation.NonNull;

/**
 * 网络请求返回结果包装
 */

public class BaseResponse<T> {
    /**
     * 响应状态码
     */
    public int code;
    /**
     * 请求错误提示
     */
    public String msg;

    /**
     * 数据
     */
    public T data;

    @NonNull
    @Override
    public String toString() {
        return "BaseResponse{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", status=" + code +
                '}';
    }
}
