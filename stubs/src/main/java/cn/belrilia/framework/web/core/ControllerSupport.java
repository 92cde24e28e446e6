// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.web.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class of the controllers.
 */
public class ControllerSupport {

    protected final Logger logger = LoggerFactory.getLogger(getClass());
}
