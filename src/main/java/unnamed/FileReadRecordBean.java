/*
 * Plain data holder of six public fields whose only behavior is a toString that renders every
 * field.
 */
package unnamed;

public class FileReadRecordBean  {
    public String fileHashName;//文件hash名称
    public int id;//文件id
    public String fileName;//文件名
    public String filePath;//文件路径
    public int paragraphIndex;//当前阅读段落下标
    public int chartIndex;//当前阅读文字下标

    @Override
    public String toString() {
        // paragraphIndex and chartIndex are printed inside single quotes although they are ints,
        // so anything reading this text sees quoted numbers.
        return new StringBuilder()
                .append("FileReadRecordBean{")
                .append("fileHashName='").append(fileHashName).append('\'')
                .append(", id=").append(id)
                .append(", fileName='").append(fileName).append('\'')
                .append(", filePath='").append(filePath).append('\'')
                .append(", paragraphIndex='").append(paragraphIndex).append('\'')
                .append(", chartIndex='").append(chartIndex).append('\'')
                .append('}').toString();
    }
}
