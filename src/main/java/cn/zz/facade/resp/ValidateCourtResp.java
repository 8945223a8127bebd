/*
 * Serializable court-validation result: name, address and two Long sign counts, with
 * Lombok-generated accessors.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class ValidateCourtResp implements Serializable {
    private String courtName;

    private String applyAddress;

    private Long signCount;

    private Long courtSignTotalCount;
}
