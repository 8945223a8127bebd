/*
 * Serializable bean of another user's image, names, block flag, court name and id, with
 * Lombok-generated accessors.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;

@Data
public class OtherInfoResp implements Serializable {

    private String  headImg;
    private String  nickName;
    private String  zzOpenid;
    /**
     * 是否拉黑
     */
    private Integer blocked;
    /**
     * 球场名称
     */
    private String  courtName;
    /**
     * 用户id
     */
    private Integer userId;
}
