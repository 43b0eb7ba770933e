/*
 * Adds nothing to the base response type, for replies that need no payload beyond the inherited
 * fields.
 */
package co.brivedex.synapps.models;

public class EmptyResponse extends BaseResponseModel {
}
