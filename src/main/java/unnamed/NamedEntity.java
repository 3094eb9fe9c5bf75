/*
 * Integer id and string name pair whose fastjson keys are lowercase "id" and "name", while Gson
 * reads and writes "Id" and "Name".
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class NamedEntity {

    @JSONField(name = "id")
    @SerializedName("Id")
    public int id;

    @JSONField(name = "name")
    @SerializedName("Name")
    public String name;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
