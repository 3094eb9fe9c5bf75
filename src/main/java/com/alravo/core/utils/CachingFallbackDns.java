/*
 * Resolves hostnames for OkHttp by asking a configured primary resolver first. When that resolver
 * fails or gives only non-public addresses, it queries every configured DNS-over-HTTPS provider in
 * parallel, using JSON or wire-format queries. lookup drives the flow: it checks resultCache, then
 * the primary resolver, then queryAllProviders, which submits queryProvider for each provider and
 * takes the first result that survives filterPublicAddresses. Every accepted answer goes through
 * cacheResult, which writes an expiring entry and a fallback entry that is used whatever its age
 * once all live sources fail. The thread pool and HTTP client are created lazily on first DoH use.
 */
package com.alravo.core.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import okhttp3.Dns;
import okhttp3.Response;
import kotlin.text.MatchResult;
import kotlin.NoWhenBranchMatchedException;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Enhanced DNS resolver with DoH support, in-memory caching, and fallback capabilities.
 */
public final class CachingFallbackDns implements Dns {
    
    /**
     * Supplies the primary resolver, provider list, DoH format, timeout, default cache TTL,
     * blacklist, and whether non-public answers may be returned.
     */
    public final DnsConfig config;
    /**
     * Accepted answers with an absolute expiry time in milliseconds; lookup serves an entry until
     * that time passes and then removes it.
     */
    public final ConcurrentHashMap<CacheKey, CacheEntry> resultCache;
    /**
     * Last accepted answer per hostname with the time it was stored; cacheResult overwrites it,
     * nothing here removes it, and lookup reads it only after the primary resolver and DoH both
     * come up empty.
     */
    public final ConcurrentHashMap<CacheKey, FallbackEntry> fallbackCache;

    /**
     * Content type of the binary query body POSTed by resolveViaWire.
     */
    public static final MediaType DNS_MESSAGE_MEDIA_TYPE = MediaType.get("application/dns-message");

    /**
     * Cached thread pool, built on the first queryAllProviders call, that runs one queryProvider
     * task per provider.
     */
    public final Lazy executor;
    /**
     * HTTP client for every DoH call; callTimeout caps each whole request at
     * config.timeoutSeconds.
     */
    public final Lazy dohClient;

    /**
     * Resolves hostname using JSON DoH endpoint.
     */
    public final DnsResult resolveViaJson(String hostname, DoHProvider provider) throws Exception {
        // Only A records are requested here, though AAAA answers in the reply are accepted below.
        String url = provider.getJsonUrl() + "?name=" + hostname + "&type=A";
        
        Request request = new Request.Builder()
            .url(url)
            .header("Accept", "application/dns-json")
            .get()
            .build();
        
        Response response = ((OkHttpClient) dohClient.getValue()).newCall(request).execute();
        // A non-2xx reply closes the response and becomes an exception, which queryProvider turns
        // into an ErrorResult.
        if (!response.isSuccessful()) {
            response.close();
            throw new Exception("DoH JSON request failed: " + response.code());
        }

        String body = null;
        if (response.body() != null) {
             body = response.body().string();
        }
        if (body == null) throw new Exception("Empty response");
        
        ArrayList<InetAddress> ips = new ArrayList<>();
        // Holds the smallest TTL seen so far and stays null until an address record is accepted,
        // so a reply with no usable records gives a null TTL and callers use
        // config.cacheTtlSeconds instead.
        Ref.ObjectRef ttl = new Ref.ObjectRef();
        
        // Captures the Answer array's contents by a lazy match up to the first closing bracket;
        // with no Answer section the method returns an empty list and null TTL.
        MatchResult match = new Regex("\"Answer\"\\s*:\\s*\\[(.*?)]", RegexOption.DOT_MATCHES_ALL).find(body, 0);
        if (match != null && match.getGroupValues() != null) {
            String answers = match.getGroupValues().get(1);
            if (answers != null) {
                Iterator it = new Regex("\"type\"\\s*:\\s*(\\d+).*?\"TTL\"\\s*:\\s*(\\d+).*?\"data\"\\s*:\\s*\"([^\"]+)\"").findAll(answers, 0).iterator();
                while (it.hasNext()) {
                    MatchResult m = (MatchResult) it.next();
                    Integer typeInt = StringsKt.toIntOrNull(m.getGroupValues().get(1));
                    if (typeInt != null) {
                        int type = typeInt.intValue();
                        Long valTtl = StringsKt.toLongOrNull(m.getGroupValues().get(2));
                        if (valTtl != null) {
                            long currentTtl = valTtl.longValue();
                            String data = m.getGroupValues().get(3);
                            // Only A (1) and AAAA (28) records become addresses; other record
                            // types in the answer are skipped.
                            if (type == 1 || type == 28) {
                                // An entry that does not parse as an address is dropped without
                                // failing the whole reply.
                                try {
                                    ips.add(InetAddress.getByName(data));
                                    Long currentMin = (Long) ttl.element;
                                    // Keeping the minimum makes the cache expire when the earliest
                                    // answer would: TTLs 300 and 60 give 60.
                                    ttl.element = currentMin == null ? currentTtl : Math.min(currentMin, currentTtl);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                return new DnsResult(ips, (Long) ttl.element);
            }
        }
        
        return new DnsResult(CollectionsKt.emptyList(), null);
    }

    /**
     * Resolves hostname using wire format DoH endpoint.
     */
    public final DnsResult resolveViaWire(String hostname, DoHProvider provider) throws Exception {
        // The question always asks for A records; AAAA answers are still parsed if the server
        // returns them.
        RecordType recordType = RecordType.A;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        // DNS Header
        dos.writeShort((int) (Math.random() * 65535)); // Transaction ID
        dos.writeShort(0x0100); // Flags: standard query
        dos.writeShort(1); // Questions: 1
        dos.writeShort(0); // Answer RRs: 0
        dos.writeShort(0); // Authority RRs: 0
        dos.writeShort(0); // Additional RRs: 0

        // DNS Question
        for (String part : StringsKt.split(hostname, new String[]{"."}, false, 0)) {
            dos.writeByte(part.length());
            dos.writeBytes(part);
        }
        dos.writeByte(0); // End of domain name
        dos.writeShort(recordType.getValue()); // Query Type
        dos.writeShort(1); // Query Class (IN)

        byte[] queryData = baos.toByteArray();
        
        Request request = new Request.Builder()
            .url(provider.getWireUrl())
            .header("Accept", "application/dns-message")
            .header("Content-Type", "application/dns-message")
            .post(RequestBody.create(DNS_MESSAGE_MEDIA_TYPE, queryData, 0, queryData.length))
            .build();
        
        Response response = ((OkHttpClient) dohClient.getValue()).newCall(request).execute();
        // As in the JSON path, a non-2xx reply is closed and turned into an exception for
        // queryProvider to report.
        if (!response.isSuccessful()) {
            response.close();
            throw new Exception("DoH wire request failed: " + response.code());
        }

        byte[] bodyBytes = null;
        if (response.body() != null) {
             bodyBytes = response.body().bytes();
        }
        
        if (bodyBytes == null) throw new Exception("Empty response");
        
        ByteBuffer buffer = ByteBuffer.wrap(bodyBytes);
        ArrayList<InetAddress> ips = new ArrayList<>();
        Ref.ObjectRef ttl = new Ref.ObjectRef();

        // Skip Header
        buffer.position(12);
        
        // Skip Question (minimaly)
        // Read QNAME until 0 or pointer
        while (buffer.hasRemaining()) {
            // A zero length byte ends the name. A byte with both top bits set (0xC0) starts a
            // two-byte compression pointer, so one more byte is consumed and the name ends.
            // Otherwise the label's bytes are skipped.
            byte b = buffer.get();
            int len = b & 0xFF;
            if (len == 0) break;
            if ((len & 0xC0) == 0xC0) {
                buffer.get(); // Pointer is 2 bytes
                break;
            }
            buffer.position(buffer.position() + len);
        }
        buffer.getShort(); // QTYPE
        buffer.getShort(); // QCLASS
        
        // ANCOUNT is the big-endian 16-bit value in header bytes 6 and 7; bytes 0x00 0x02 give 2
        // answers.
        int ancount = ((bodyBytes[6] & 0xFF) << 8) | (bodyBytes[7] & 0xFF);
        
        for (int i = 0; i < ancount; i++) {
            // Each record has ten bytes of type, class, TTL and length after its name, and a
            // compressed name adds two, so fewer than 12 remaining bytes stops parsing early.
            if (buffer.remaining() < 12) break; // Safety check
            // NAME
            while (buffer.hasRemaining()) {
                // Skips the answer's owner name with the same rules as the question name.
                byte b = buffer.get();
                int len = b & 0xFF;
                if (len == 0) break;
                if ((len & 0xC0) == 0xC0) {
                    buffer.get(); // Pointer
                    break;
                }
                buffer.position(buffer.position() + len);
            }
            
            int type = buffer.getShort() & 0xFFFF;
            buffer.getShort(); // CLASS
            // TTL in seconds, read as a signed 32-bit value.
            long currentTtl = buffer.getInt();
            int dataLen = buffer.getShort() & 0xFFFF;
            
            // An address record is kept only when its data length matches its family, 4 bytes for
            // A and 16 for AAAA; any other record is skipped by its declared length.
            if (type == RecordType.A.getValue() && dataLen == 4) {
                byte[] addrBytes = new byte[4];
                buffer.get(addrBytes);
                ips.add(InetAddress.getByAddress(addrBytes));
                Long currentMin = (Long) ttl.element;
                ttl.element = currentMin == null ? currentTtl : Math.min(currentMin, currentTtl);
            } else if (type == RecordType.AAAA.getValue() && dataLen == 16) {
                byte[] addrBytes = new byte[16];
                buffer.get(addrBytes);
                ips.add(InetAddress.getByAddress(addrBytes));
                Long currentMin = (Long) ttl.element;
                ttl.element = currentMin == null ? currentTtl : Math.min(currentMin, currentTtl);
            } else {
                // Skip data
                if (buffer.remaining() >= dataLen) {
                    // If fewer than dataLen bytes remain, the position is left as is and the next
                    // pass checks the remaining bytes again.
                    buffer.position(buffer.position() + dataLen);
                }
            }
        }
        
        return new DnsResult(ips, (Long) ttl.element);
    }

    /**
     * Stores config and creates empty caches; the executor and client are deferred, so if the
     * primary resolver always succeeds no threads are started and no DoH client is built.
     */
    public CachingFallbackDns(DnsConfig config) { 
        this.config = config;
       
        this.resultCache = new ConcurrentHashMap<CacheKey, CacheEntry>();
        this.fallbackCache = new ConcurrentHashMap<CacheKey, FallbackEntry>();
        this.executor = LazyKt.lazy(() -> Executors.newCachedThreadPool());
        this.dohClient = LazyKt.lazy(() -> new OkHttpClient.Builder().callTimeout(config.timeoutSeconds, TimeUnit.SECONDS).build());
    }

    /**
     * Sources are tried in order: unexpired cache entry, primary resolver, the DoH race, then the
     * fallback entry; the first to give addresses wins, otherwise UnknownHostException is thrown.
     */
    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // First check result cache
        CacheKey key = new CacheKey(hostname);
        CacheEntry cached = resultCache.get(key);
        if (cached != null) {
            // An expired entry is removed so this and later lookups go on to fresh resolution.
            if (System.currentTimeMillis() < cached.expireTime) {
                return cached.addresses;
            } else {
                resultCache.remove(key);
            }
        }

        // Try primary DNS first
        try {
            // Only UnknownHostException from the primary resolver leads on to DoH; any other
            // exception propagates to the caller.
            List<InetAddress> addresses = config.primaryDns.lookup(hostname);
            // If filtering drops every address, the raw list is returned only when
            // allowNonPublicIpFallback is set; otherwise, as with an empty primary answer,
            // resolution moves on to DoH.
            ArrayList<InetAddress> validAddresses = filterPublicAddresses(addresses, hostname);
            if (!validAddresses.isEmpty()) {
                cacheResult(hostname, validAddresses, config.cacheTtlSeconds);
                return validAddresses;
            } else if (!addresses.isEmpty() && config.allowNonPublicIpFallback) {
                cacheResult(hostname, addresses, config.cacheTtlSeconds);
                return addresses;
            }
        } catch (UnknownHostException e) {
        }

        // Primary DNS failed or returned non-public IPs, try DoH fallback
        List<InetAddress> dohAddresses = queryAllProviders(hostname);
        // Null means no provider gave a usable answer in time; a non-null list has already been
        // cached by queryAllProviders.
        if (dohAddresses != null) {
            return dohAddresses;
        }

        // Return fallback cache if available
        List<InetAddress> fallbackAddresses = null;
        // The fallback entry is used whatever its age, so a hostname resolved once keeps resolving
        // while every live source is failing.
        FallbackEntry fallbackCached = fallbackCache.get(key);
        if (fallbackCached != null) {
            fallbackAddresses = fallbackCached.addresses;
        }
        
        if (fallbackAddresses != null) {
            return fallbackAddresses;
        }

        throw new UnknownHostException("Failed to resolve " + hostname + " using primary DNS and all DoH providers");
    }

    /**
     * Runs on a pool thread for one provider. The shared cancelled flag makes tasks that start
     * after another provider has succeeded return CancelledResult without a network call.
     * Exceptions from the HTTP call or from parsing are returned as ErrorResult rather than
     * thrown.
     */
    public static final ProviderResult queryProvider(
        AtomicBoolean cancelled,
        DoHProvider provider,
        CachingFallbackDns resolver,
        String hostname
    ) {
        if (cancelled.get()) {
            return new CancelledResult(provider);
        }
        try {
            DnsResult result;
            switch (resolver.config.dohFormat) {
                case JSON:
                    result = resolver.resolveViaJson(hostname, provider);
                    break;
                case WIRE:
                    result = resolver.resolveViaWire(hostname, provider);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            List<InetAddress> ips = resolver.filterPublicAddresses(result.addresses, hostname);

            // SuccessResult carries only the public addresses, PartialResult carries the
            // unfiltered list for the case where non-public answers are allowed, and EmptyResult
            // means the reply had no address records.
            if (!ips.isEmpty()) {
                return new SuccessResult(provider, new DnsResult(ips, result.ttl));
            } else if (!result.addresses.isEmpty()) {
                return new PartialResult(provider, new DnsResult(result.addresses, result.ttl));
            } else {
                return new EmptyResult(provider);
            }
        } catch (Exception e) {
            return new ErrorResult(provider, e);
        }
    }

    /**
     * Keeps each address that is not unspecified, loopback, IPv4 broadcast, 0.0.0.x or
     * blacklisted; blacklist matching compares the getHostAddress text, for IPv4 the dotted form
     * such as 10.0.0.1.
     */
    public final ArrayList<InetAddress> filterPublicAddresses(List<InetAddress> addrs, String hostname) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : addrs) {
            boolean isNonPublic;
            InetAddress ip = (InetAddress) obj;
            byte[] bytes = ip.getAddress();

            if (ip instanceof Inet4Address) {
                boolean allZero = true;
                for (byte b : bytes) {
                    if (b != 0) {
                        allZero = false;
                        break;
                    }
                }
                // Java bytes are signed, so 255 reads as -1 and four -1 bytes mean
                // 255.255.255.255.
                boolean allOnes = true;
                for (byte b : bytes) {
                    if (b != -1) {
                        allOnes = false;
                        break;
                    }
                }
                // Unspecified, loopback, broadcast, 0.0.0.x or blacklisted
                isNonPublic = allZero
                        || bytes[0] == 127
                        || allOnes
                        || (bytes[0] == 0 && bytes[1] == 0 && bytes[2] == 0)
                        || this.config.blacklistedIps.contains(((Inet4Address) ip).getHostAddress());
            } else if (ip instanceof Inet6Address) {
                boolean allZero = true;
                for (byte b : bytes) {
                    if (b != 0) {
                        allZero = false;
                        break;
                    }
                }
                // ::1 has fifteen zero bytes followed by 1
                boolean loopback = true;
                for (int i = 0; i < 15; i++) {
                    if (bytes[i] != 0) {
                        loopback = false;
                        break;
                    }
                }
                loopback = loopback && bytes[15] == 1;
                isNonPublic = allZero
                        || loopback
                        || this.config.blacklistedIps.contains(((Inet6Address) ip).getHostAddress());
            } else {

                // Any address type other than IPv4 or IPv6 is kept.
                isNonPublic = false;
            }
            if (!isNonPublic) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Submits one task per provider and reads results in completion order. The first SuccessResult
     * sets cancelled, is cached with its own TTL or the configured default, and is returned. Only
     * the first PartialResult is kept, and it is used only if allowNonPublicIpFallback is set;
     * otherwise the method returns null.
     */
    public final List<InetAddress> queryAllProviders(String hostname) {
        try {
            Object value = this.executor.getValue();
            ExecutorService executor = (ExecutorService) value;

            ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(executor);

            AtomicBoolean cancelled = new AtomicBoolean(false);

            Iterable<DoHProvider> providers = this.config.dohProviders;
            // Capacity hint: the provider count, or 10 when the iterable has no known size.
            ArrayList<Future> futures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(providers, 10));
            for (DoHProvider provider : providers) {
                futures.add(executorCompletionService.submit(() -> queryProvider(cancelled, provider, this, hostname)));
            }

            DnsResult partialResult = null;
            try {
                int count = futures.size();
                for (int i = 0; i < count; i++) {
                    // Each poll waits up to timeoutSeconds, and a null poll does not end the loop,
                    // so with five providers and a 5-second timeout it can wait up to 25 seconds
                    // when none answer.
                    Future poll = executorCompletionService.poll(config.timeoutSeconds, TimeUnit.SECONDS);
                    if (poll != null) {
                        // get does not block here because poll only returns completed futures.
                        ProviderResult result = (ProviderResult) poll.get();
                        if (!(result instanceof SuccessResult)) {
                            if ((result instanceof PartialResult) && partialResult == null) {
                                partialResult = ((PartialResult) result).result;
                            }
                        } else {
                            cancelled.set(true);

                            List<InetAddress> addresses = ((SuccessResult) result).result.addresses;
                            Long ttl = ((SuccessResult) result).result.ttl;
                            cacheResult(hostname, addresses, ttl != null ? ttl.longValue() : this.config.cacheTtlSeconds);
                            
                            return ((SuccessResult) result).result.addresses;
                        }
                    }
                }
            } finally {
                // Runs on every exit, including the early success return, and cancels with
                // interruption any tasks still running; finished futures are unaffected.
                for (Future future : futures) {
                    future.cancel(true);
                }
            }

            DnsConfig config = this.config;
            if (config.allowNonPublicIpFallback && partialResult != null) {
            
                List<InetAddress> list = partialResult.addresses;
                Long ttl = partialResult.ttl;
                cacheResult(hostname, list, ttl != null ? ttl.longValue() : config.cacheTtlSeconds);
                return partialResult.addresses;
            }

            return null;
        } catch (Throwable t) {
            // sneakyThrow rethrows InterruptedException or any other throwable unchanged, although
            // the method declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * The TTL is in seconds, so 300 gives an expiry 300000 ms from now. Both maps are overwritten
     * for the hostname, so the fallback entry holds the latest answer stored by this method.
     */
    public final void cacheResult(String hostname, List<InetAddress> addresses, long ttlSeconds) {
        CacheKey key = new CacheKey(hostname);
        long expireTime = System.currentTimeMillis() + (ttlSeconds * 1000);
        resultCache.put(key, new CacheEntry(addresses, expireTime));
        fallbackCache.put(key, new FallbackEntry(addresses, System.currentTimeMillis()));
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as is and the declared
        // RuntimeException is never returned; callers write throw sneakyThrow(t) only to satisfy
        // flow analysis.
        throw (T) thrown;
    }


    /**
     * Public DNS-over-HTTPS services: a JSON endpoint and an RFC 8484 (wire format) endpoint each.
     */
    public enum DoHProvider {
        CLOUDFLARE("https://cloudflare-dns.com/dns-query", "https://cloudflare-dns.com/dns-query"),
        ALIBABA("https://dns.alidns.com/resolve", "https://dns.alidns.com/dns-query"),
        QUAD9("https://dns.quad9.net:5053/dns-query", "https://dns.quad9.net/dns-query"),
        OPENDNS("https://doh.opendns.com/dns-query", "https://doh.opendns.com/dns-query"),
        NEXTDNS("https://dns.nextdns.io/dns-query", "https://dns.nextdns.io/dns-query");

        /**
         * Endpoint for GET queries that take name and type parameters and return JSON.
         */
        private final String jsonUrl;
        /**
         * Endpoint that receives the binary query as a POST body.
         */
        private final String wireUrl;

        DoHProvider(String jsonUrl, String wireUrl) {
            this.jsonUrl = jsonUrl;
            this.wireUrl = wireUrl;
        }

        public final String getJsonUrl() {
            return jsonUrl;
        }

        public final String getWireUrl() {
            return wireUrl;
        }
    }

    /**
     * Set by config.dohFormat; queryProvider switches on it to call resolveViaJson or
     * resolveViaWire.
     */
    public enum DoHFormat {
        JSON,
        WIRE
    }

    /**
     * DNS record types asked for, with their numbers on the wire.
     */
    public enum RecordType {
        /**
         * resolveViaWire writes these numbers as QTYPE and compares each answer's TYPE field
         * against them; resolveViaJson uses the literals 1 and 28 instead.
         */
        A(1),
        AAAA(28);

        private final int value;

        RecordType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
