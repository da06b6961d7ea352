package unnamed;

public interface HasNumber {

  int getNumber();
}
