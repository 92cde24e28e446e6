/*
 * Holds the input for a submission that names three files and an area. Lombok generates accessors,
 * toString, equals and hashCode.
 */
package cn.belrilia.fwgj.model.param.third;

import jakarta.validation.constraints.NotNull;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class GjOrgSummitParam implements Serializable {

    private static final long serialVersionUID = 5688814146494841993L;

    private Long orgId;

    private Long userId;

    private Long gjOrgId;

    private String orgName;

    @NotNull
    private String applyFile;

    @NotNull
    private String commitmentFile;

    @NotNull
    private String busLicenseFile;

    @NotNull
    private Long areaId;

}
