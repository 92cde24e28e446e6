-- Tables of the remote health/archive/grade/plan/declare services' stand-ins (cn.belrilia.standin).
-- Only the columns those stand-ins read or write. Applied at every start (spring.sql.init, mode
-- always): CREATE TABLE IF NOT EXISTS only, no seed rows. Statements end with a semicolon, and no
-- comment or string here contains one. Logical delete is is_valid: 1 alive, 0 deleted (DEFAULT 1).
-- The reform tables (reform_item_basic, reform_item_source, reform_record) are in stubs-schema.sql.

-- Occupational health archive completion of a company per year (ILiteArchiveService).
-- Each *_state_str is the state text shown for one kind of archive.
CREATE TABLE IF NOT EXISTS zj_archive_count (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NOT NULL,
  archive_year INT NOT NULL,
  third_state_str VARCHAR(64) NULL,
  check_state_str VARCHAR(64) NULL,
  hse_manage_state_str VARCHAR(64) NULL,
  staff_state_str VARCHAR(64) NULL,
  train_state_str VARCHAR(64) NULL,
  physical_state_str VARCHAR(64) NULL,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_zj_archive_count_cid (cid, archive_year)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Occupational health examinations of a company (IPhcPhysicalCheckService).
-- check_type: 1 before the job, 2 during the job (在岗期间), 3 on leaving the job.
CREATE TABLE IF NOT EXISTS phc_physical_check (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NOT NULL,
  check_type TINYINT NOT NULL,
  check_date DATE NOT NULL,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_phc_physical_check_cid (cid, check_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Training certificates of a company's staff (ICertificateStaffDetailService).
-- certificate_type: CertificateStaffTypeEnum.id, staff_type: OccHeaStaffTypeEnum.code,
-- validate_date: last day the certificate is valid.
CREATE TABLE IF NOT EXISTS certificate_staff_detail (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NOT NULL,
  certificate_type INT NOT NULL,
  staff_type INT NOT NULL,
  validate_date DATE NULL,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_certificate_staff_detail_cid (cid, certificate_type, staff_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Construction projects under the three-simultaneities rule of a company (ITsProjectSimpleService).
-- org_id: the org serving the project, state: project state.
CREATE TABLE IF NOT EXISTS ts_project_simple (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NOT NULL,
  name VARCHAR(255) NULL,
  org_id BIGINT NULL,
  state INT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_ts_project_simple_cid (cid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Grading records of a company (ICompanyGradeV3RecService). check_state: 1 audited.
CREATE TABLE IF NOT EXISTS company_grade_v3_rec (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NOT NULL,
  grade INT NULL,
  judge_level INT NULL,
  risk_level INT NULL,
  check_state INT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_company_grade_v3_rec_cid (cid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Supervision checks done on companies under the check plans (ICheckPlanService).
CREATE TABLE IF NOT EXISTS check_plan_record (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NOT NULL,
  check_date DATETIME NOT NULL,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_check_plan_record_cid (cid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Occupational hazard project declarations of companies (IWandaDeclareService).
CREATE TABLE IF NOT EXISTS wanda_declare (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NOT NULL,
  declare_time DATETIME NULL,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_wanda_declare_cid (cid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Access logs sent by other systems (health ISysLogService). Columns follow SysLog.
CREATE TABLE IF NOT EXISTS sys_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  type TINYINT NULL,
  cid BIGINT NULL,
  username VARCHAR(255) NULL,
  fullname VARCHAR(255) NULL,
  title VARCHAR(255) NULL,
  request_method VARCHAR(16) NULL,
  remote_ip VARCHAR(64) NULL,
  params VARCHAR(1000) NULL,
  request_uri VARCHAR(500) NULL,
  user_agent VARCHAR(500) NULL,
  log_source TINYINT NULL,
  create_by BIGINT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_sys_log_create_by (create_by)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
