package unnamed;

/**
 * A transform that works on two byte arrays; an implementation may instead work on state of its
 * own and leave the arrays alone.
 */
public interface BlockTransform
{
	void scramble(byte[] cs, byte[] roundKeys);

	void permute(byte[] input, byte[] output);
}
