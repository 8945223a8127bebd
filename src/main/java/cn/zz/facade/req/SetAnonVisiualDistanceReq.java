/*
 * Holds a single visiualDistance value as a string, with accessors generated by Lombok @Data.
 */
package cn.zz.facade.req;

import lombok.Data;

@Data
public class SetAnonVisiualDistanceReq extends BaseReq {
    private String visiualDistance;
}
