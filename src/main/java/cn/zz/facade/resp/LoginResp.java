/*
 * Serializable bean of a user's id, token, profile text fields and a next-step route string;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;

@Data
public class LoginResp implements Serializable {
    private Integer     userId;
    private String      token;
    private String      pushAlias;
    private String      mobile;
    private String      headImg;
    private String      nickName;
    private String      zzOpenid;
    private String      gender;
    private String      birthday;
    private String      occupation;
    private String      inviteCode;
    /**
     * 下一步路由
     */
    private String      nextStep;
}
