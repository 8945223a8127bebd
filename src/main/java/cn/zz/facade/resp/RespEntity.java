/*
 * Generic wrapper pairing a return code and message with a payload of any type T; Swagger marks
 * code and msg as required.
 */
package cn.zz.facade.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 响应实体
 * @param <T>
 */
@Data
@ApiModel
public class RespEntity<T> implements Serializable {
    /**
     * Serializing an instance throws if data holds a non-Serializable object.
     */
    private static final long serialVersionUID = 7421873757166106108L;

    /**
     * 返回码
     */
    @ApiModelProperty(name = "code",  required = true, value = "返回码")
    private String            code;
    /**
     * 返回消息
     */
    @ApiModelProperty(name = "msg",  required = true, value = "返回消息")
    private String            msg;
    /**
     * 返回对象
     */
    @ApiModelProperty(name = "data",   value = "返回对象")
    private T                 data;
}
