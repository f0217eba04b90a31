/*
 * Declares a memberless interface, so it defines no endpoints.
 */
package os.basic.network.api

interface HttpApiService
