/*
 * Holds a key, value, type and optional suffix, all set only by the constructors; the
 * three-argument form leaves suffix null.
 */
package unnamed;

public class Header
{
  private String key;
  private String suffix;
  private String type;
  private String value;
  
  public Header(String key, String value, String type)
  {
    this(key, value, type, null);
  }
  
  public String getKey()
  {
    return key;
  }
  
  public String getValue()
  {
    return value;
  }
  
  public String getSuffix()
  {
    return suffix;
  }
  
  public String getType()
  {
    return type;
  }
  
  public Header(String key, String value, String type, String suffix)
  {
    this.key = key;
    this.value = value;
    this.type = type;
    this.suffix = suffix;
  }
}
