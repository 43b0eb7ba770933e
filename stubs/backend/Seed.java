package backend;

import java.util.List;

/**
 * The fixed lists a fresh replacement server needs (see BackendServer): pet types, which are also
 * the animal categories of the wall, breeds per type, cities, rules, report types, promotion
 * plans and business account types.
 */
final class Seed {

    private Seed() {
    }

    record PetType(int id, String title, String color, String description) {
        String icon() {
            return "uploads/animals/" + id + ".png";
        }
    }

    record Breed(int id, int catId, String title) {
    }

    record City(int id, int provinceId, String name, String enName, int preCode) {
    }

    /** forPost: listed under promotion-types/post; the others promote a profile. */
    record Plan(int id, String title, String description, int number, double price, int priority,
                int duration, boolean forPost) {
    }

    record ReportType(int id, String title) {
    }

    static final List<PetType> PET_TYPES = List.of(
            new PetType(1, "Dog", "#C8843A", "Dogs of every size"),
            new PetType(2, "Cat", "#7E6BC4", "Cats and kittens"),
            new PetType(3, "Bird", "#3FA7D6", "Parrots, canaries and other birds"),
            new PetType(4, "Fish", "#2E86AB", "Aquarium and pond fish"),
            new PetType(5, "Rabbit", "#E59AB4", "Rabbits"),
            new PetType(6, "Rodent", "#A0A36B", "Hamsters, guinea pigs, rats and mice"),
            new PetType(7, "Reptile", "#4E9F3D", "Turtles, lizards and snakes"),
            new PetType(8, "Horse", "#8D5B4C", "Horses and ponies"));

    static final List<Breed> BREEDS = List.of(
            new Breed(1, 1, "Labrador Retriever"), new Breed(2, 1, "German Shepherd"),
            new Breed(3, 1, "Golden Retriever"), new Breed(4, 1, "Poodle"), new Breed(5, 1, "Bulldog"),
            new Breed(6, 1, "Beagle"), new Breed(7, 1, "Siberian Husky"), new Breed(8, 1, "Terrier"),
            new Breed(9, 1, "Mixed breed dog"),
            new Breed(10, 2, "Persian"), new Breed(11, 2, "Siamese"), new Breed(12, 2, "Maine Coon"),
            new Breed(13, 2, "British Shorthair"), new Breed(14, 2, "Sphynx"), new Breed(15, 2, "Mixed breed cat"),
            new Breed(16, 3, "Parrot"), new Breed(17, 3, "Canary"), new Breed(18, 3, "Budgerigar"),
            new Breed(19, 3, "Cockatiel"),
            new Breed(20, 4, "Goldfish"), new Breed(21, 4, "Betta"), new Breed(22, 4, "Guppy"),
            new Breed(23, 5, "Holland Lop"), new Breed(24, 5, "Dutch"), new Breed(25, 5, "Angora"),
            new Breed(26, 6, "Hamster"), new Breed(27, 6, "Guinea pig"), new Breed(28, 6, "Rat"),
            new Breed(29, 6, "Mouse"),
            new Breed(30, 7, "Turtle"), new Breed(31, 7, "Iguana"), new Breed(32, 7, "Gecko"),
            new Breed(33, 7, "Corn snake"),
            new Breed(34, 8, "Arabian"), new Breed(35, 8, "Thoroughbred"), new Breed(36, 8, "Pony"));

    static final List<City> CITIES = List.of(
            new City(1, 1, "Tehran", "Tehran", 21), new City(2, 2, "Mashhad", "Mashhad", 51),
            new City(3, 3, "Isfahan", "Isfahan", 31), new City(4, 4, "Karaj", "Karaj", 26),
            new City(5, 5, "Shiraz", "Shiraz", 71), new City(6, 6, "Tabriz", "Tabriz", 41),
            new City(7, 7, "Qom", "Qom", 25), new City(8, 8, "Ahvaz", "Ahvaz", 61),
            new City(9, 9, "Kermanshah", "Kermanshah", 83), new City(10, 10, "Rasht", "Rasht", 13),
            new City(11, 11, "Kerman", "Kerman", 34), new City(12, 12, "Yazd", "Yazd", 35));

    static final List<Plan> PLANS = List.of(
            new Plan(1, "Profile boost", "Your profile is shown first to pet owners near you", 20, 9.99, 1, 7, false),
            new Plan(2, "Week on the wall", "Your post stays at the top of its animal wall for a week", 10, 14.99, 2, 7, true),
            new Plan(3, "Day on the wall", "Your post stays at the top of its animal wall for a day", 20, 2.99, 1, 1, true),
            new Plan(4, "Month on the wall", "Your post stays at the top of its animal wall for a month", 5, 39.99, 3, 30, true));

    static final List<ReportType> REPORT_TYPES = List.of(
            new ReportType(1, "Spam"), new ReportType(2, "Nudity or sexual content"),
            new ReportType(3, "Cruelty to animals"), new ReportType(4, "Hate speech or bullying"),
            new ReportType(5, "Illegal sale of animals"), new ReportType(6, "Something else"));

    static final List<String> ACCOUNT_TYPES = List.of(
            "Pet shop", "Veterinary clinic", "Breeder", "Pet hotel", "Grooming salon", "Trainer");

    static final String RULES = "1. Share photos and videos of your own pets or with the owner's consent.\n"
            + "2. Be kind: no insults, hate speech or bullying.\n"
            + "3. Never post cruelty to animals; report it instead.\n"
            + "4. No spam, and no selling of animals where the law forbids it.\n"
            + "5. Business accounts must give a true address and phone number.\n"
            + "6. Posts and accounts that break these rules are removed.";

    static PetType petType(int id) {
        for (PetType t : PET_TYPES) if (t.id() == id) return t;
        return null;
    }

    static City city(int id) {
        for (City c : CITIES) if (c.id() == id) return c;
        return null;
    }

    static Plan plan(int id) {
        for (Plan p : PLANS) if (p.id() == id) return p;
        return null;
    }
}
