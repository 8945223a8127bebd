/*
 * Registration body: mobile number, password and platform string, plus the fields inherited from
 * BaseReq.
 */
package com.norronex.walker.bean;

import cn.zz.facade.req.BaseReq;
import lombok.Data;

/**
 * 注册: the body of /api/user/newRegister.
 */
@Data
public class NewRegisterReq extends BaseReq {
    private String mobile;
    private String password;
    private String platform;
}
