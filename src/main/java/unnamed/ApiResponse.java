package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Serializable JSON response. The message is read from the key "ErrMsg" with a capital E. code
 * stays 0 when the key is absent.
 */
public class ApiResponse implements Serializable {
   @JSONField(
      name = "ErrMsg"
   )
   public String errMsg;
   @JSONField(
      name = "code"
   )
   public int code;

   public String getErrMsg() {
      return this.errMsg;
   }

   public int getCode() {
      return this.code;
   }

   public void setErrMsg(String errMsg) {
      this.errMsg = errMsg;
   }

   public void setCode(int code) {
      this.code = code;
   }
}
