/*
 * Holds a share-eligibility result as a code and message pair.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;

@Data
public class CanShareResp implements Serializable {

    private String code;

    private String msg;

}
