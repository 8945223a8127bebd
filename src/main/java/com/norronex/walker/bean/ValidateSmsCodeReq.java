/*
 * Request that pairs a mobile number with the SMS code to be checked.
 */
package com.norronex.walker.bean;

import cn.zz.facade.req.BaseReq;
import lombok.Data;

/**
 * 校验短信验证码
 */
@Data
public class ValidateSmsCodeReq extends BaseReq {
    private String mobile;
    private String smsCode;
}
