-- Stand-in tables of the OTHER in-house services (datacentre, platform, health)
-- that fwgj reads or writes with its own SQL, or that the stand-in Dubbo services
-- in this jar serve. Only the columns that SQL and those stand-ins need.
-- Applied at every start (spring.sql.init, mode always): CREATE TABLE IF NOT EXISTS
-- only. Statements end with a semicolon, and no comment or string here contains one.
-- Logical delete is is_valid: 1 alive, 0 deleted (DEFAULT 1).

-- Companies (datacentre, alias cp)
-- belong_type: 0 district-owned (matched on the district), 1 province-owned, 2 city-owned
-- main_leader_* and occ_manager_* may hold encrypted values, hence 255 wide.
-- industry_category = sys_industry.id, register_type = sys_param.id (registration_type),
-- scale = company size code, area_id = finest sys_area.id of the company.
CREATE TABLE IF NOT EXISTS company (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  unified_social_cc VARCHAR(64) NULL,
  register_address VARCHAR(500) NULL,
  work_address VARCHAR(500) NULL,
  area_id BIGINT NULL,
  belong_type TINYINT NOT NULL DEFAULT 0,
  business_state INT NOT NULL DEFAULT 1,
  main_leader_name VARCHAR(255) NULL,
  main_leader_tel VARCHAR(255) NULL,
  occ_manager_name VARCHAR(255) NULL,
  occ_manager_tel VARCHAR(255) NULL,
  industry_category INT NULL,
  scale INT NULL,
  register_type INT NULL,
  lng VARCHAR(32) NULL,
  lat VARCHAR(32) NULL,
  pickup_count INT NOT NULL DEFAULT 0,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  update_date DATETIME NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_company_area (area_id),
  KEY idx_company_name (name),
  KEY idx_company_unified_social_cc (unified_social_cc)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Administrative areas (platform, alias sa). id = 12-digit area code, parent_id 0 at the top.
-- level: 1 province, 2 city, 3 district, 4 street. province_id .. street_id are the ids of
-- the row and its ancestors at each level (NULL below the row own level).
CREATE TABLE IF NOT EXISTS sys_area (
  id BIGINT NOT NULL,
  parent_id BIGINT NOT NULL DEFAULT 0,
  name VARCHAR(64) NOT NULL,
  fullname VARCHAR(255) NULL,
  level TINYINT NOT NULL,
  province_id BIGINT NULL,
  province_name VARCHAR(64) NULL,
  city_id BIGINT NULL,
  city_name VARCHAR(64) NULL,
  area_id BIGINT NULL,
  area_name VARCHAR(64) NULL,
  street_id BIGINT NULL,
  street_name VARCHAR(64) NULL,
  sort INT NOT NULL DEFAULT 0,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_sys_area_parent (parent_id),
  KEY idx_sys_area_name (name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Industry dictionary (datacentre). Top-level rows have pid 2478.
CREATE TABLE IF NOT EXISTS sys_industry (
  id BIGINT NOT NULL,
  pid BIGINT NOT NULL DEFAULT 0,
  code VARCHAR(32) NULL,
  pcode VARCHAR(32) NULL,
  name VARCHAR(255) NOT NULL,
  level INT NOT NULL DEFAULT 1,
  is_leaf INT NOT NULL DEFAULT 0,
  harm_level INT NULL,
  industry_type INT NULL,
  sort INT NOT NULL DEFAULT 0,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_sys_industry_pid (pid),
  KEY idx_sys_industry_code (code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- System parameters (datacentre), e.g. param_type registration_type.
-- parent_id NULL marks a group row, children point at their group.
CREATE TABLE IF NOT EXISTS sys_param (
  id BIGINT NOT NULL AUTO_INCREMENT,
  param_type VARCHAR(64) NOT NULL,
  param_code VARCHAR(64) NOT NULL,
  param_value VARCHAR(255) NULL,
  parent_id BIGINT NULL,
  sort INT NOT NULL DEFAULT 0,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  UNIQUE KEY uk_sys_param_type_code (param_type, param_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- File registry (datacentre, ISysFileProvideService). oss_url = where the stored file is served.
CREATE TABLE IF NOT EXISTS sys_file (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NULL,
  resource INT NULL,
  file_name VARCHAR(255) NULL,
  file_size VARCHAR(64) NULL,
  file_ext VARCHAR(32) NULL,
  file_hash VARCHAR(64) NULL,
  creator_ip VARCHAR(64) NULL,
  oss_url VARCHAR(1000) NULL,
  description VARCHAR(500) NULL,
  create_by BIGINT NULL,
  update_by BIGINT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  update_date DATETIME NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_sys_file_hash (file_hash)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Company change clues (datacentre CompanyProposedChange): closing / moving a company.
-- stop_data_source: StopDataSourceEnums, stop_type: StopTypeEnums, status: StopStatusEnums.
-- source_id = the fwgj check id as text.
CREATE TABLE IF NOT EXISTS company_proposed_change (
  id BIGINT NOT NULL AUTO_INCREMENT,
  stop_data_source INT NULL,
  source_id VARCHAR(64) NULL,
  cid BIGINT NULL,
  stop_type INT NULL,
  stop_area_id BIGINT NULL,
  reason_type INT NULL,
  file_ids VARCHAR(1000) NULL,
  repeat_cid VARCHAR(1000) NULL,
  status INT NULL,
  confirm_time DATETIME NULL,
  contact_name VARCHAR(255) NULL,
  contact_tel VARCHAR(255) NULL,
  before_area_id BIGINT NULL,
  before_business_state INT NULL,
  stop_business_state INT NULL,
  historical_data TINYINT(1) NOT NULL DEFAULT 0,
  create_by BIGINT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  update_by BIGINT NULL,
  update_date DATETIME NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_company_proposed_change_cid (cid, stop_data_source),
  KEY idx_company_proposed_change_source (source_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Company change records (datacentre): area and business-state changes of a company.
-- id is given by the caller. resource: StopDataSourceEnums, business_id: the fwgj check id,
-- type: StopTypeEnums.
CREATE TABLE IF NOT EXISTS company_change_record (
  id BIGINT NOT NULL AUTO_INCREMENT,
  resource INT NULL,
  business_id BIGINT NULL,
  cid BIGINT NULL,
  type INT NULL,
  before_area_id BIGINT NULL,
  after_area_id BIGINT NULL,
  before_business_state INT NULL,
  after_business_state INT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_company_change_record_cid (cid, create_date),
  KEY idx_company_change_record_date (create_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Company location (lng/lat) change records (datacentre). id is given by the caller.
CREATE TABLE IF NOT EXISTS company_lng_lat_change (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NULL,
  check_id BIGINT NULL,
  old_lng VARCHAR(32) NULL,
  old_lat VARCHAR(32) NULL,
  new_lng VARCHAR(32) NULL,
  new_lat VARCHAR(32) NULL,
  check_file VARCHAR(1000) NULL,
  operate_id BIGINT NULL,
  resource INT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_company_lng_lat_change_cid (cid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Company supervision state (datacentre CompanySuperviseModel): one row per company.
CREATE TABLE IF NOT EXISTS company_supervise (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NOT NULL,
  stop_type INT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  update_date DATETIME NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  UNIQUE KEY uk_company_supervise_cid (cid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Reform (hazard rectification) items (health, entity ReformItemBasic, alias rb). id = basic id.
-- status: ReformStatusEnum (default 1 = DZG, awaiting rectification). reform_item_source: ReformSourceLiteEnum (module that raised it),
-- reform_item_source_id: the raising record (for FWGJ the third_gj_check_info id).
-- create_by = the finder (gj user id), third_org_id = the org whose staff found it.
CREATE TABLE IF NOT EXISTS reform_item_basic (
  id BIGINT NOT NULL AUTO_INCREMENT,
  cid BIGINT NULL,
  name VARCHAR(500) NULL,
  finder_name VARCHAR(255) NULL,
  find_time DATETIME NULL,
  description VARCHAR(2000) NULL,
  reform_item_level INT NULL,
  reform_item_type INT NULL,
  generation_source INT NULL,
  reform_item_source TINYINT NULL,
  reform_item_source_id BIGINT NULL,
  third_org_id BIGINT NULL,
  status TINYINT NOT NULL DEFAULT 1,
  require_finish_time DATE NULL,
  actual_finish_time DATE NULL,
  reform_measure VARCHAR(2000) NULL,
  create_by BIGINT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  update_by BIGINT NULL,
  update_date DATETIME NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_reform_item_basic_cid (cid, status),
  KEY idx_reform_item_basic_org (third_org_id, status),
  KEY idx_reform_item_basic_finder (create_by),
  KEY idx_reform_item_basic_source (reform_item_source, reform_item_source_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Link of a reform item to the records that raised it (health, alias rs). id = reform id.
-- One row per (basic item, source module, source record). batch_num numbers the rows of
-- one basic item.
CREATE TABLE IF NOT EXISTS reform_item_source (
  id BIGINT NOT NULL AUTO_INCREMENT,
  basic_id BIGINT NOT NULL,
  reform_item_source TINYINT NOT NULL,
  reform_item_source_id BIGINT NULL,
  cid BIGINT NULL,
  batch_num INT NULL,
  status TINYINT NULL,
  create_by BIGINT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  update_date DATETIME NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_reform_item_source_basic (basic_id),
  KEY idx_reform_item_source_source (reform_item_source, reform_item_source_id),
  KEY idx_reform_item_source_cid (cid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Rectification / acceptance records of a reform item (health, alias rr). id = reform record id.
-- reform_item_id = reform_item_basic.id. acceptance_result: 1 accepted, 0 returned.
CREATE TABLE IF NOT EXISTS reform_record (
  id BIGINT NOT NULL AUTO_INCREMENT,
  reform_item_id BIGINT NOT NULL,
  status INT NULL,
  reform_director_name VARCHAR(255) NULL,
  reform_collaborator_name VARCHAR(255) NULL,
  require_finish_time DATE NULL,
  actual_finish_time DATE NULL,
  reform_finished_files VARCHAR(1000) NULL,
  reform_measure VARCHAR(2000) NULL,
  acceptance_director_name VARCHAR(255) NULL,
  acceptance_date DATE NULL,
  acceptance_files VARCHAR(1000) NULL,
  situation_description VARCHAR(2000) NULL,
  acceptance_result INT NULL,
  deal_measure INT NULL,
  third_org_id BIGINT NULL,
  deal_time_begin DATETIME NULL,
  create_by BIGINT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  update_date DATETIME NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_reform_record_item (reform_item_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Operation logs (datacentre ISysOperLogProviderService), e.g. password changes.
-- business_type: BusinessTypeEnum, status: BusinessStatusEnum, data_of and data_source: OperatorDataSourceEnum.
CREATE TABLE IF NOT EXISTS sys_oper_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255) NULL,
  business_type INT NULL,
  cid BIGINT NULL,
  user_name VARCHAR(255) NULL,
  oper_name VARCHAR(255) NULL,
  method VARCHAR(500) NULL,
  request_method VARCHAR(16) NULL,
  oper_url VARCHAR(500) NULL,
  oper_ip VARCHAR(64) NULL,
  oper_param VARCHAR(2000) NULL,
  status INT NULL,
  data_of INT NULL,
  data_source INT NULL,
  create_by BIGINT NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_sys_oper_log_date (create_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Big-data portal usage logs (datacentre IBigDataLogProviderService).
-- action_type: ActionTypeEnum name, user_role: UserRoleEnum name, area_code: first 9 digits of the area id.
CREATE TABLE IF NOT EXISTS big_data_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  action_type VARCHAR(32) NULL,
  user_role VARCHAR(32) NULL,
  action_id VARCHAR(255) NULL,
  user_id BIGINT NULL,
  area_code VARCHAR(16) NULL,
  app_code VARCHAR(64) NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_big_data_log_user (user_id, create_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Views of a masked field's clear value (sys IDesensitizationFieldProviderService).
-- system_wide: UserSystemWideEnum code, code: the table.field viewed, data_id: the id of the row viewed.
CREATE TABLE IF NOT EXISTS desensitization_show_click_record (
  id BIGINT NOT NULL AUTO_INCREMENT,
  system_wide INT NULL,
  code VARCHAR(128) NULL,
  data_id BIGINT NULL,
  oid BIGINT NULL,
  user_id BIGINT NULL,
  username VARCHAR(255) NULL,
  ip_address VARCHAR(64) NULL,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  is_valid TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_desensitization_click_system (system_wide, create_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
