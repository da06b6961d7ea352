package unnamed;

public interface ResultMarker extends ButtonScope {
}
