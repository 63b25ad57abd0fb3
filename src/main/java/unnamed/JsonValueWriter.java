package unnamed;

import java.io.IOException;

/**
 * Giao diện ghi giá trị.
 */
public interface JsonValueWriter {

  /**
   * Ghi giá trị boolean.
   *
   * @throws IOException nếu giao tiếp I/O gặp sự cố
   */
  public JsonValueWriter writeBoolean(boolean value) throws IOException;

  /**
   * Ghi giá trị chuỗi.
   *
   * @throws IOException nếu giao tiếp I/O gặp sự cố
   */
  public JsonValueWriter writeString(String value) throws IOException;
}
