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
   /**
    * HTTP status of the reply this response came from; 0 when none arrived.
    */
   @JSONField(serialize = false, deserialize = false)
   public int statusCode;
   /**
    * Body text of that reply.
    */
   @JSONField(serialize = false, deserialize = false)
   public String content;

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

   /**
    * Code 0 means the request succeeded.
    */
   public boolean isSuccess() {
      return this.code == 0;
   }

   public int getStatusCode() {
      return this.statusCode;
   }

   public String getBody() {
      return this.content;
   }

   public String getContent() {
      return this.content;
   }

   public String getMessage() {
      return this.errMsg;
   }
}
