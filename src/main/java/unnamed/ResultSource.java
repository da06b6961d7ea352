package unnamed;

public interface ResultSource
{
    ProtoLite getResult();
}
