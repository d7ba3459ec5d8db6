package unnamed;

import java.io.Serializable;

/**
 * 服务端响应数据的基类
 */
public class AdResponseBase implements Serializable {
}
